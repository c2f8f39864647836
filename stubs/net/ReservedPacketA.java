// Stand-in for the host game engine's serverbound play packet that the server handler names (not rebuilt here).
package net;

import java.io.IOException;

public class ReservedPacketA implements PacketCodec {

    public ReservedPacketA() {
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
