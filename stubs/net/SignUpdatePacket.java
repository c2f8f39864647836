// Stand-in for the host game engine's sign update packet (not rebuilt here).
package net;

import java.io.IOException;

public class SignUpdatePacket implements PacketCodec {
    private BlockPos pos;
    private Element[] lines;

    public SignUpdatePacket() {
    }

    public SignUpdatePacket(BlockPos pos, Element[] lines) {
        this.pos = pos;
        this.lines = lines;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.pos = buffer.readBlockPos();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.pos);
    }

    @Override
    public void handle(Listener4 handler) {
    }
}
