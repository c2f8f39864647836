/*
 * Builds a menu over a 3x3 storage grid plus the player's 27 main slots and 9 hotbar slots, and
 * quick-move shifts stacks between those two groups. The order in which the constructor adds slots
 * fixes the slot list: positions 0–8 are the grid, 9–35 the main inventory and 36–44 the hotbar.
 * quickMove relies on that split at position 9.
 */
package net;

public class InventoryMenu extends Container
{
    /**
     * The grid's container, which also decides in canInteractWith who may use the menu.
     */
    private ItemContainer2 inventory;
    
    public InventoryMenu(final ItemContainer2 playerInventory, final ItemContainer2 inventory) {
        final String[] keys = Container.getKeys();
        this.inventory = inventory;
        if (keys == null) {
            // Without keys the first row never finishes and keeps adding slots.
            for (int column = 0; ; ++column) {
                if (column < 3) {
                    this.addSlot(new Slot(inventory, column, 62 + column * 18, 17));
                }
            }
        }
        // Each grid slot's index is column + row * 3, placed on an 18-pixel pitch, so row 2,
        // column 1 is index 7 at (80, 53).
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 3; ++column) {
                this.addSlot(new Slot(inventory, column + row * 3, 62 + column * 18, 17 + row * 18));
            }
        }
        // Main-inventory indices start at 9, after the hotbar's 0–8; for example, row 1, column 0
        // is index 18 at y 102.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }
    
    @Override
    public boolean canInteractWith(final LivingEntity2 entity) {
        return this.inventory.isUsableBy(entity);
    }
    
    @Override
    public ItemStack quickMove(final LivingEntity2 entity, final int index) {
        final String[] keys = Container.getKeys();
        ItemStack copy = null;
        final Slot slot = (Slot)this.slots.get(index);
        if (keys != null && (slot == null || !slot.hasStack())) {
            return copy;
        }
        final ItemStack stack = slot.getStack();
        copy = stack.copy();
        int remaining;
        if (keys == null) {
            // Without keys nothing is merged and the slot index stands in for the count.
            remaining = index;
        }
        else {
            if (index < 9) {
                if (!this.mergeItemStack(stack, 9, 45, true)) {
                    return null;
                }
            }
            else if (!this.mergeItemStack(stack, 0, 9, false)) {
                return null;
            }
            remaining = stack.stackSize;
        }
        if (remaining == 0) {
            slot.setStack(null);
            if (keys == null) {
                slot.markDirty();
            }
        }
        else {
            slot.markDirty();
        }
        // Equal sizes mean the merge moved nothing, so null is returned and onTake is skipped.
        if (stack.stackSize == copy.stackSize) {
            return null;
        }
        slot.onTake(entity, stack);
        return copy;
    }
}
