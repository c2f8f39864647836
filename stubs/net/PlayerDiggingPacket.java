// Stand-in for the host game engine's player digging packet (not rebuilt here).
package net;

import java.io.IOException;

public class PlayerDiggingPacket implements PacketCodec {
    private Object action;
    private BlockPos pos;
    private Object facing;

    public PlayerDiggingPacket() {
    }

    public PlayerDiggingPacket(Object action, BlockPos pos, Object facing) {
        this.action = action;
        this.pos = pos;
        this.facing = facing;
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
