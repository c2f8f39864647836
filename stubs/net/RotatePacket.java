// Stand-in for the host game engine's entity look packet (not rebuilt here).
package net;

import java.io.IOException;

public class RotatePacket implements PacketCodec {
    private int entityId;
    private byte yaw;
    private byte pitch;
    private boolean onGround;

    public RotatePacket() {
    }

    public RotatePacket(int entityId, byte yaw, byte pitch, boolean onGround) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
        this.onGround = buffer.readBoolean();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
        buffer.writeBoolean(this.onGround);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleEntityMove(this, this.entityId, 0, 0, 0, true, true, this.yaw, this.pitch, this.onGround);
    }
}
