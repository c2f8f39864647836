// Stand-in for the host game engine's entity relative move packet (not rebuilt here).
package net;

import java.io.IOException;

public class RelativeMovePacket implements PacketCodec {
    private int entityId;
    private byte dx;
    private byte dy;
    private byte dz;
    private boolean onGround;

    public RelativeMovePacket() {
    }

    public RelativeMovePacket(int entityId, byte dx, byte dy, byte dz, boolean onGround) {
        this.entityId = entityId;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.onGround = onGround;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.dx = buffer.readByte();
        this.dy = buffer.readByte();
        this.dz = buffer.readByte();
        this.onGround = buffer.readBoolean();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.dx);
        buffer.writeByte(this.dy);
        buffer.writeByte(this.dz);
        buffer.writeBoolean(this.onGround);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleEntityMove(this, this.entityId, this.dx, this.dy, this.dz, true, false, (byte) 0, (byte) 0, this.onGround);
    }
}
