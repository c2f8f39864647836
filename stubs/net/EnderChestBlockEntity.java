// Stand-in for the host game engine's ender chest block entity (not rebuilt here): lid angles and the count of players using it.
package net;

public class EnderChestBlockEntity extends AbstractTileEntity {
    public float lidAngle;
    public float prevLidAngle;
    private int playersUsing;
    private int metadata;

    public boolean canBeUsedBy(LivingEntity2 entity) {
        return this.hasWorld();
    }

    public void openChest() {
        ++this.playersUsing;
    }

    public void closeChest() {
        --this.playersUsing;
    }

    public int getMetadata() {
        return this.metadata;
    }
}
