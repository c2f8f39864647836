// Stand-in for the host engine's "player acts on a block" packet (not rebuilt here): an action, a block position and a face.
package net;

import java.io.IOException;

public class SessionPacket implements PacketCodec {
    private PlayerAction action;
    private BlockPos pos;
    private Direction2 facing;

    public SessionPacket() {
    }

    public SessionPacket(PlayerAction action, BlockPos pos, Direction2 facing) {
        this.action = action;
        this.pos = pos;
        this.facing = facing;
    }

    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        this.action = buf.readEnumValue(PlayerAction.class);
        this.pos = buf.readBlockPos();
        this.facing = Direction2.fromIndex(buf.readUnsignedByte());
    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        buf.writeEnumValue(this.action);
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.facing.getIndex());
    }

    @Override
    public void handle(Listener4 listener) {
        ((Visitor2) listener).visit(this);
    }
}
