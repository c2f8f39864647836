// Stand-in for the host game engine's single payment slot of a container (not rebuilt here).
package net;

public class ContainerSlots extends Slot {
    private final Container owner;

    public ContainerSlots(final Container owner, final ItemContainer2 inventory, final int index, final int x, final int y) {
        super(inventory, index, x, y);
        this.owner = owner;
    }

    public int findFree() {
        return this.slotIndex;
    }

    public ItemStack removeStack(final int index) {
        return this.inventory.remove(index);
    }

    public boolean hasSpace() {
        return this.hasStack();
    }

    public boolean canInsert(final ItemStack stack) {
        return this.isItemValid(stack);
    }
}
