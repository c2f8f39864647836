// Stand-in for the host game engine's crafting grid inventory (width by height stacks that tell their container of each change) (not rebuilt here).
package net;

public class CraftingInventory implements Inventory {
    private final ItemStack[] stacks;
    private final int width;
    private final int height;
    private final Container container;

    public CraftingInventory(final Container container, final int width, final int height) {
        this.stacks = new ItemStack[width * height];
        this.width = width;
        this.height = height;
        this.container = container;
    }

    @Override
    public int size2() {
        return this.stacks.length;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public ItemStack get(final int slot) {
        return slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
    }

    @Override
    public ItemStack getStackAt(final int x, final int y) {
        return x >= 0 && x < this.width && y >= 0 && y < this.height ? this.get(x + y * this.width) : null;
    }

    @Override
    public ItemStack takeFromSlot(final int slot, final int amount) {
        final ItemStack stack = this.stacks[slot];
        if (stack == null) {
            return null;
        }
        final ItemStack taken;
        if (stack.stackSize <= amount) {
            taken = stack;
            this.stacks[slot] = null;
        } else {
            taken = stack.split(amount);
        }
        this.container.onInventoryChanged(this);
        return taken;
    }

    @Override
    public ItemStack remove(final int slot) {
        final ItemStack stack = this.stacks[slot];
        this.stacks[slot] = null;
        return stack;
    }

    @Override
    public void set(final int slot, final ItemStack stack) {
        this.stacks[slot] = stack;
        this.container.onInventoryChanged(this);
    }

    @Override
    public int getStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean canPlayerUse(final LivingEntity2 entity) {
        return true;
    }

    @Override
    public void onOpenedBy(final LivingEntity2 entity) {
    }

    @Override
    public void onClosedBy(final LivingEntity2 entity) {
    }

    @Override
    public boolean isItemValidForSlot(final int slot, final ItemStack stack) {
        return true;
    }

    @Override
    public int getProperty(final int id) {
        return 0;
    }

    @Override
    public void setProperty(final int id, final int value) {
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void clear() {
        for (int slot = 0; slot < this.stacks.length; ++slot) {
            this.stacks[slot] = null;
        }
    }

    public String getName() {
        return "";
    }

    public boolean hasCustomName() {
        return false;
    }

    @Override
    public ChatComponent2 getDisplayName() {
        return new ChatMessage(this.getName(), new Object[0]);
    }
}
