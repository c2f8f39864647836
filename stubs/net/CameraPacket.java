// Stand-in for the host game engine's camera packet (not rebuilt here).
package net;

import java.io.IOException;

public class CameraPacket implements PacketCodec {
    private int entityId;

    public CameraPacket() {
    }

    public CameraPacket(Entity2 entity) {
        this.entityId = entity.getEntityId();
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
    }

    @Override
    public void handle(Listener4 handler) {
    }
}
