package net;

// Stand-in for the host game engine's chest tile entity (not rebuilt here): its slots are a plain inventory that the
// structure generators fill with loot.
public class ChestBlockEntity extends AbstractTileEntity implements ItemContainer2 {
    public int playersUsing;
    private final int chestType;
    private final ItemStack[] slots = new ItemStack[27];
    private String customName;

    public ChestBlockEntity(int chestType) {
        this.chestType = chestType;
    }

    public int getChestType() {
        return this.chestType;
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
        if (this.slots[slot] == null) {
            return null;
        }
        if (this.slots[slot].stackSize <= amount) {
            return this.remove(slot);
        }
        return this.slots[slot].split(amount);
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
    }

    @Override
    public int getFreeSlots() {
        return 64;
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
        java.util.Arrays.fill(this.slots, null);
    }

    @Override
    public String getName() {
        return this.customName;
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null;
    }

    @Override
    public Element getDisplayName() {
        return new ChatMessage(this.getName());
    }
}
