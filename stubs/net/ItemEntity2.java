// Stand-in for the host game engine's dropped item entity (not rebuilt here).
package net;

public class ItemEntity2 extends Entity2 {
    private ItemStack item;
    private int pickupDelay;
    private String thrower;

    public ItemEntity2(final World world, final double x, final double y, final double z, final ItemStack item) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.item = item;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public void setItem(final ItemStack item) {
        this.item = item;
    }

    public void setPickupDelay(final int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public void setThrower(final String thrower) {
        this.thrower = thrower;
    }

    public int getAge() {
        return this.age;
    }

    public double getY() {
        return this.posY;
    }

    public double getZ() {
        return this.posZ;
    }

    public DataStore getItemContainer() {
        return this.dataWatcher;
    }
}
