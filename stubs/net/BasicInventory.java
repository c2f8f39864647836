// Stand-in for the host game engine's basic named inventory: a fixed number of slots under a name (not rebuilt here).
package net;

public class BasicInventory implements Inventory {

    private String name;
    private boolean customName;
    private int slotCount;
    private final ItemStack[] slots;

    public BasicInventory(String name, boolean customName, int slotCount) {
        this.name = name;
        this.customName = customName;
        this.slotCount = slotCount;
        this.slots = new ItemStack[slotCount];
    }

    @Override
    public int size2() {
        return this.slots.length;
    }

    @Override
    public ItemStack get(int slot) {
        return this.slots[slot];
    }

    @Override
    public ItemStack takeFromSlot(int slot, int amount) {
        final ItemStack stack = this.slots[slot];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= amount) {
            this.slots[slot] = null;
            this.markDirty();
            return stack;
        }
        final ItemStack part = stack.split(amount);
        if (stack.stackSize == 0) {
            this.slots[slot] = null;
        }
        this.markDirty();
        return part;
    }

    @Override
    public ItemStack remove(int slot) {
        final ItemStack stack = this.slots[slot];
        this.slots[slot] = null;
        return stack;
    }

    @Override
    public void set(int slot, ItemStack stack) {
        this.slots[slot] = stack;
        this.markDirty();
    }

    @Override
    public int getStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean canPlayerUse(LivingEntity2 entity) {
        return true;
    }

    @Override
    public void onOpenedBy(LivingEntity2 entity) {
    }

    @Override
    public void onClosedBy(LivingEntity2 entity) {
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public int getProperty(int id) {
        return 0;
    }

    @Override
    public void setProperty(int id, int value) {
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void clear() {
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = null;
        }
    }

    @Override
    public Element getDisplayName() {
        return new ResourceName(this.name);
    }

    @Override
    public boolean hasCustomName() {
        return this.customName;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
