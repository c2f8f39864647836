package net;

// Stand-in for the host game engine's chest tile entity (not rebuilt here): its slots are held by the basic named
// inventory stand-in, which the structure generators fill with loot.
public class ChestBlockEntity extends AbstractTileEntity implements Inventory {
    public int playersUsing;
    private final BasicInventory slots = new BasicInventory(null, false, 27);

    public ChestBlockEntity(int chestType) {
    }

    @Override
    public int size2() {
        return this.slots.size2();
    }

    @Override
    public ItemStack get(int slot) {
        return this.slots.get(slot);
    }

    @Override
    public ItemStack getRange(int slot, int amount) {
        return this.slots.getRange(slot, amount);
    }

    @Override
    public ItemStack remove(int slot) {
        return this.slots.remove(slot);
    }

    @Override
    public void set(int slot, ItemStack stack) {
        this.slots.set(slot, stack);
    }

    @Override
    public int getFreeSlots() {
        return this.slots.getFreeSlots();
    }

    @Override
    public boolean addListener(LivingEntity2 entity) {
        return this.slots.addListener(entity);
    }

    @Override
    public void removeListener(LivingEntity2 entity) {
    }

    @Override
    public void notifyListener(LivingEntity2 entity) {
    }

    @Override
    public boolean insert(int slot, ItemStack stack) {
        return this.slots.insert(slot, stack);
    }

    @Override
    public int findSlot(int id) {
        return this.slots.findSlot(id);
    }

    @Override
    public void swap(int from, int to) {
    }

    @Override
    public int count() {
        return this.slots.count();
    }

    @Override
    public void compact() {
        this.slots.compact();
    }

    @Override
    public String getName() {
        return this.slots.getName();
    }

    @Override
    public boolean hasCustomName() {
        return this.slots.hasCustomName();
    }

    @Override
    public Element getDisplayName() {
        return this.slots.getDisplayName();
    }
}
