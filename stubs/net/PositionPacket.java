// Stand-in for the host game engine's spawn position packet (not rebuilt here).
package net;

import java.io.IOException;

public class PositionPacket implements PacketCodec {
    private BlockPos pos;

    public PositionPacket() {
    }

    public PositionPacket(BlockPos pos) {
        this.pos = pos;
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
        ((PacketVisitor) handler).handleSpawnPosition(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }
}
