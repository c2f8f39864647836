// Stand-in for the host game engine's creative inventory slot packet (not rebuilt here).
package net;

import java.io.IOException;

public class SetSlotPacket implements PacketCodec {
    private int slot;
    private ItemStack stack;

    public SetSlotPacket() {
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

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }
}
