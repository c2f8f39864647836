/*
 * Holds one inventory-window click (window, slot, button, mode, action number and item), moves it
 * to and from a PacketBuffer, and hands itself to a Visitor2 when handled. readFrom and writeTo
 * walk the fields in the same order and with the same widths, so a change to one must be made in
 * the other as well. handle casts the listener and goes through accept, which calls the visitor's
 * visit with this packet.
 */
package net;

import java.io.IOException;

public class ClickWindowPacket implements PacketCodec {
    private int windowId;
    private int slot;
    private int button;
    private short actionNumber;
    private ItemStack clickedItem;
    private int mode;

    public ClickWindowPacket() {
    }

    /**
     * The item is copied only when AbstractPacket.getFlags() returns non-null. Otherwise the
     * caller's reference is stored as is, and a null item stays null either way.
     */
    public ClickWindowPacket(int windowId, int slot, int button, int mode, ItemStack clickedItem, short actionNumber) {
        Entity2[] flags = AbstractPacket.getFlags();
        this.windowId = windowId;
        this.slot = slot;
        this.button = button;
        ItemStack item = clickedItem;
        if (flags != null) {
            item = item != null ? clickedItem.copy() : null;
        }
        this.clickedItem = item;
        this.actionNumber = actionNumber;
        this.mode = mode;
    }

    public void accept(Visitor2 visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readByte();
        this.slot = buffer.readShort();
        this.button = buffer.readByte();
        this.actionNumber = buffer.readShort();
        this.mode = buffer.readByte();
        this.clickedItem = buffer.readItemStack();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slot);
        buffer.writeByte(this.button);
        buffer.writeShort(this.actionNumber);
        buffer.writeByte(this.mode);
        buffer.writeItemStack(this.clickedItem);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlot() {
        return this.slot;
    }

    public int getButton() {
        return this.button;
    }

    public short getActionNumber() {
        return this.actionNumber;
    }

    public ItemStack getClickedItem() {
        return this.clickedItem;
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public void handle(Listener4 listener) {
        // Throws ClassCastException when the listener is not also a Visitor2.
        accept((Visitor2) listener);
    }
}
