// Stand-in for the host game engine's held item change packet (not rebuilt here).
package net;

import java.io.IOException;

public class SingleBytePacket implements PacketCodec {

    public SingleBytePacket() {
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
