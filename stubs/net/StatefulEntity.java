// Stand-in for the host game engine's stateful block entity (not rebuilt here).
package net;

public class StatefulEntity {

    public int getDispenseSlot() {
        return 0;
    }

    public void setInventorySlotContents(int arg0, ItemStack arg1) {
    }

    public Container2 createContainer(PlayerInventory inventory, LivingEntity2 player) {
        return null;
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

    public int[] getSlotsForSide(Direction2 side) {
        return null;
    }

    public ItemStack getStack(int index) {
        return null;
    }

    public int getTypeId() {
        return 0;
    }

    public boolean hasCustomName() {
        return false;
    }

    public boolean hasName() {
        return false;
    }

    public void readFromNBT(CompoundTag tag) {
    }

    public int size2() {
        return 0;
    }

    public ItemStack splitStack(int index, int count) {
        return null;
    }

    public void writeToNBT(CompoundTag tag) {
    }

    public ItemContainer2 getInventoryAt(World arg0, int arg1, int arg2, int arg3) {
        return null;
    }
    public BlockPos pos;
    public World world;
    public String fallbackName;

    public boolean getBlockMetadata() {
        return false;
    }

    public BlockPos getPos() {
        return null;
    }

    public Object getWorld() {
        return null;
    }

    public void refreshLighting() {
    }
}
