// Stand-in for the host game engine's creative inventory slot packet (not rebuilt here): a slot of the player's
// inventory container and the stack put there.
package net;

import java.io.IOException;

public class SetSlotPacket implements PacketCodec {
    private int slot;
    private ItemStack stack;

    public SetSlotPacket() {
    }

    public SetSlotPacket(int slot, ItemStack stack) {
        this.slot = slot;
        this.stack = stack;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.slot = buffer.readShort();
        this.stack = buffer.readItemStack();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeShort(this.slot);
        buffer.writeItemStack(this.stack);
    }

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }
}
