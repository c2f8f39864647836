// Stand-in for the host game engine's entity attach/leash packet (not rebuilt here).
package net;

import java.io.IOException;

public class AttachPacket implements PacketCodec {
    private int leash;
    private int entityId;
    private int vehicleId;

    public AttachPacket() {
    }

    public AttachPacket(int leash, Entity2 entity, Entity2 vehicle) {
        this.leash = leash;
        this.entityId = entity.getEntityId();
        this.vehicleId = vehicle != null ? vehicle.getEntityId() : -1;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.vehicleId = buffer.readInt();
        this.leash = buffer.readUnsignedByte();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.vehicleId);
        buffer.writeByte(this.leash);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleAttach(this);
    }

    public int getLeash() {
        return this.leash;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getVehicleId() {
        return this.vehicleId;
    }
}
