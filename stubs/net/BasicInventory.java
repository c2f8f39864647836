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
    public ItemStack getRange(int slot, int amount) {
        final ItemStack stack = this.slots[slot];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= amount) {
            this.slots[slot] = null;
            this.refreshLighting();
            return stack;
        }
        final ItemStack part = stack.split(amount);
        if (stack.stackSize == 0) {
            this.slots[slot] = null;
        }
        this.refreshLighting();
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
        this.refreshLighting();
    }

    @Override
    public int getFreeSlots() {
        return 64;
    }

    @Override
    public void refreshLighting() {
    }

    @Override
    public boolean addListener(LivingEntity2 entity) {
        return true;
    }

    @Override
    public void removeListener(LivingEntity2 entity) {
    }

    @Override
    public void notifyListener(LivingEntity2 entity) {
    }

    @Override
    public boolean insert(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public int findSlot(int id) {
        return 0;
    }

    @Override
    public void swap(int from, int to) {
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public void compact() {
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
