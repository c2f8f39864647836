// Stand-in for the host game engine's entity equipment packet (not rebuilt here).
package net;

import java.io.IOException;

public class EquipmentPacket implements PacketCodec {
    private int entityId;
    private int slot;
    private ItemStack stack;

    public EquipmentPacket() {
    }

    public EquipmentPacket(int entityId, int slot, ItemStack stack) {
        this.entityId = entityId;
        this.slot = slot;
        this.stack = stack;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.slot = buffer.readShort();
        this.stack = buffer.readItemStack();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeShort(this.slot);
        buffer.writeItemStack(this.stack);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleEquipment(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getStack() {
        return this.stack;
    }
}
