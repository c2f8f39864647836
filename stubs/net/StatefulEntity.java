// Stand-in for the host game engine's stateful block entity (not rebuilt here).
package net;

public abstract class StatefulEntity extends AbstractTileEntity {

    public int getDispenseSlot() {
        return 0;
    }

    public void setInventorySlotContents(int arg0, ItemStack arg1) {
    }

    public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getName2() {
        return null;
    }

    public String getName3() {
        return null;
    }

    public String getName4() {
        return null;
    }

    public boolean hasCustomName() {
        return false;
    }

    public boolean hasName() {
        return false;
    }

    public int size2() {
        return 0;
    }
    public String fallbackName;
    protected int blockMetadata;

    public int getBlockMetadata() {
        return this.blockMetadata;
    }

    public Element getDisplayName() {
        return new ResourceName(this.getName());
    }
}
