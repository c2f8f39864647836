// Stand-in for the host game engine's creative inventory slot packet (not rebuilt here).
package net;

import java.io.IOException;

public class SetSlotPacket implements PacketCodec {

    public SetSlotPacket() {
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }
}
