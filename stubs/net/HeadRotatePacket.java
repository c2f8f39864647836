// Stand-in for the host game engine's entity head look packet (not rebuilt here).
package net;

import java.io.IOException;

public class HeadRotatePacket implements PacketCodec {
    private int entityId;
    private byte yaw;

    public HeadRotatePacket() {
    }

    public HeadRotatePacket(Entity2 entity, byte yaw) {
        this.entityId = entity.getEntityId();
        this.yaw = yaw;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.yaw = buffer.readByte();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.yaw);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleHeadRotation(this, this.entityId, this.yaw);
    }
}
