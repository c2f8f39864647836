// Stand-in for the host game engine's container slot (one place of an inventory shown in a container) (not rebuilt here).
package net;

public class Slot {
    public final ItemContainer2 inventory;
    public final int slotIndex;
    public int slotNumber;
    public int xPosition;
    public int yPosition;

    public Slot(final ItemContainer2 inventory, final int slotIndex, final int xPosition, final int yPosition) {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    public ItemStack getStack() {
        return this.inventory.get(this.slotIndex);
    }

    public ItemStack c() {
        return this.getStack();
    }

    public ItemStack getNext() {
        return this.getStack();
    }

    public boolean hasStack() {
        return this.getStack() != null;
    }

    public boolean hasItem() {
        return this.hasStack();
    }

    public boolean e() {
        return this.hasStack();
    }

    public boolean isDone() {
        return this.hasStack();
    }

    public void putStack(final ItemStack stack) {
        this.inventory.set(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void setStack(final ItemStack stack) {
        this.putStack(stack);
    }

    public void b(final ItemStack stack) {
        this.putStack(stack);
    }

    public void accept(final ItemStack stack) {
        this.putStack(stack);
    }

    public void onSlotChanged() {
        this.inventory.markDirty();
    }

    public void markDirty() {
        this.onSlotChanged();
    }

    public void f() {
        this.onSlotChanged();
    }

    public void reset() {
        this.onSlotChanged();
    }

    public ItemStack take(final int amount) {
        return this.inventory.takeFromSlot(this.slotIndex, amount);
    }

    public ItemStack getAt(final int amount) {
        return this.take(amount);
    }

    public void onTake(final LivingEntity2 player, final ItemStack stack) {
        this.onSlotChanged();
    }

    public void a(final LivingEntity2 player, final ItemStack stack) {
        this.onTake(player, stack);
    }

    public void process(final LivingEntity2 player, final ItemStack stack) {
        this.onTake(player, stack);
    }

    public void update(final LivingEntity2 player, final ItemStack stack) {
        this.onTake(player, stack);
    }

    // Hands the count that the move added (from the stack before to the stack after) on to addPending.
    public void onSlotChange(final ItemStack before, final ItemStack after) {
        if (before != null && after != null && before.getItem() == after.getItem()) {
            final int amount = after.stackSize - before.stackSize;
            if (amount > 0) {
                this.addPending(before, amount);
            }
        }
    }

    public void onStackMoved(final ItemStack before, final ItemStack after) {
        this.onSlotChange(before, after);
    }

    public void onSwapCraft(final ItemStack before, final ItemStack after) {
        this.onSlotChange(before, after);
    }

    public void onCrafted(final ItemStack before, final ItemStack after) {
        this.onSlotChange(before, after);
    }

    public void updateStack(final ItemStack before, final ItemStack after) {
        this.onSlotChange(before, after);
    }

    public void a(final ItemStack before, final ItemStack after) {
        this.onSlotChange(before, after);
    }

    protected void addPending(final ItemStack stack, final int amount) {
    }

    protected void flush(final ItemStack stack) {
    }

    public boolean isItemValid(final ItemStack stack) {
        return true;
    }

    public boolean accepts(final ItemStack stack) {
        return this.isItemValid(stack);
    }

    public boolean matches(final ItemStack stack) {
        return this.isItemValid(stack);
    }

    public boolean c(final ItemStack stack) {
        return this.isItemValid(stack);
    }

    public boolean canUse(final ItemStack stack) {
        return this.isItemValid(stack);
    }

    // the containers' transfer steps ask it before they take the slot's stack
    public boolean canTake() {
        return this.hasStack();
    }

    public int getSlotStackLimit() {
        return this.inventory.getStackLimit();
    }

    public int getPriority() {
        return this.getSlotStackLimit();
    }

    public int getPriority(final ItemStack stack) {
        return this.getSlotStackLimit();
    }

    public int indexOf(final ItemStack stack) {
        return this.getSlotStackLimit();
    }

    public String getName() {
        return null;
    }

    public boolean supports(final Inventory inventory, final int slotIndex) {
        return inventory == this.inventory && slotIndex == this.slotIndex;
    }

    public boolean isEnabled() {
        return true;
    }
}
