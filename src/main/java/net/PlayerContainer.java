/*
 * Builds a window of four slots backed by dataHolder, followed by the player's 27 main-inventory
 * slots and 9 hotbar slots, so indices 0–3 are the container, 4–30 the main inventory and 31–39
 * the hotbar. d() sends property 0 of dataHolder to every listener when it has changed since the
 * last call, and a(int, int) writes received properties back into dataHolder. The two-argument a
 * method moves a clicked stack between these index ranges.
 */
package net;

public class PlayerContainer extends Container {

    private ItemContainer2 dataHolder;
    private final Slot resultSlot;
    /**
     * Value of property 0 at the end of the last d() call; it starts at 0, so a nonzero value is
     * sent on the first call.
     */
    private int lastProgress;

    public PlayerContainer(PlayerInventory playerInventory, ItemContainer2 dataHolder) {
        this.dataHolder = dataHolder;
        this.addSlot(new SpecialSlot(playerInventory.c, dataHolder, 0, 56, 46));
        this.addSlot(new SpecialSlot(playerInventory.c, dataHolder, 1, 79, 53));
        this.addSlot(new SpecialSlot(playerInventory.c, dataHolder, 2, 102, 46));
        // Kept as a field so the transfer method can test whether index 3 is empty and accepts a
        // stack.
        resultSlot = this.addSlot(new ChunkRenderFilter(this, dataHolder, 3, 79, 17));

        int row, column;

        for (row = 0; row < 3; ++row) {
            for (column = 0; column < 9; ++column) {
                // Inventory index column + row * 9 + 9 skips the hotbar indices 0–8; for example,
                // row 1, column 2 uses index 20, drawn at x 44, y 102.
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public void a(WindowListener windowListenerWeakReference) {
        super.a(windowListenerWeakReference);
        windowListenerWeakReference.setCursorItem(this, this.dataHolder);
    }

    @Override
    public void d() {
        super.d();

        for (int i = 0; i < this.listeners.size(); i++) {
            final WindowListener windowListenerWeakReference = (WindowListener) this.listeners.get(i);

            if (this.lastProgress != this.dataHolder.getProperty(0)) {
                windowListenerWeakReference.setProperty(this, 0, this.dataHolder.getProperty(0));
            }
        }

        // Updated only after the loop, so every listener is compared against the same previous
        // value.
        this.lastProgress = this.dataHolder.getProperty(0);
    }

    @Override
    public void a(int id, int value) {
        this.dataHolder.setProperty(id, value);
    }

    @Override
    public boolean c(LivingEntity2 playerEntity) {
        return this.dataHolder.canPlayerUse(playerEntity);
    }

    @Override
    public ItemStack a(final LivingEntity2 playerEntity, final int slotsCount) {
        ItemStack itemStack = null;

        final Slot slot = (Slot) this.inventorySlots.get(slotsCount);
        if (slot != null && slot.e()) {
            final ItemStack stack = slot.c();
            itemStack = stack.copy();

            // Slots 0 to 3 belong to the container; their contents go to the player inventory
            if ((slotsCount >= 0 && slotsCount <= 2) || slotsCount == 3) {
                if (!this.mergeItemStack(stack, 4, 40, true)) {
                    return null;
                }

                slot.a(stack, itemStack);
            } else if (!this.resultSlot.e() && this.resultSlot.c(stack)) {
                if (!this.mergeItemStack(stack, 3, 4, false)) {
                    return null;
                }
            } else if (SpecialSlot.canHold(itemStack)) {
                if (!this.mergeItemStack(stack, 0, 3, false)) {
                    return null;
                }
            } else if (slotsCount >= 4 && slotsCount < 31) {
                if (!this.mergeItemStack(stack, 31, 40, false)) {
                    return null;
                }
            } else if (slotsCount >= 31 && slotsCount < 40) {
                if (!this.mergeItemStack(stack, 4, 31, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 4, 40, false)) {
                return null;
            }

            if (stack.stackSize == 0) {
                slot.b((ItemStack) null);
            } else {
                slot.f();
            }

            // An unchanged size means nothing moved, so null is returned.
            if (stack.stackSize == itemStack.stackSize) {
                return null;
            }

            slot.a(playerEntity, stack);
        }

        return itemStack;
    }
}
