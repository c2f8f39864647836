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
    public ItemStack takeFromSlot(int slot, int amount) {
        return this.slots.takeFromSlot(slot, amount);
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
    public int getStackLimit() {
        return this.slots.getStackLimit();
    }

    @Override
    public boolean canPlayerUse(LivingEntity2 entity) {
        return this.slots.canPlayerUse(entity);
    }

    @Override
    public void onOpenedBy(LivingEntity2 entity) {
    }

    @Override
    public void onClosedBy(LivingEntity2 entity) {
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        return this.slots.isItemValidForSlot(slot, stack);
    }

    @Override
    public int getProperty(int id) {
        return this.slots.getProperty(id);
    }

    @Override
    public void setProperty(int id, int value) {
    }

    @Override
    public int getPropertyCount() {
        return this.slots.getPropertyCount();
    }

    @Override
    public void clear() {
        this.slots.clear();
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
