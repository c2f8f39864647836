// Stand-in for the host game engine's inventory interface, as its callers name it (not rebuilt here).
package net;

public interface Inventory extends ItemContainer2 {
    default int size() {
        return this.getSize();
    }

    default int getSizeInventory() {
        return this.getSize();
    }

    default ItemStack getStack(final int slot) {
        return this.get(slot);
    }

    default ItemStack getStackInSlot(final int slot) {
        return this.get(slot);
    }

    default int getWidth() {
        return this.getSize();
    }

    default int getHeight() {
        return 1;
    }

    default ItemStack getStackAt(final int x, final int y) {
        return this.get(x + y * this.getWidth());
    }

    default ItemStack getData(final int x, final int y) {
        return this.getStackAt(x, y);
    }

    default int getField(final int id) {
        return this.getProperty(id);
    }
}
