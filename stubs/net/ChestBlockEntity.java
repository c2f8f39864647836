package net;

// Stand-in for the host game engine's chest tile entity (not rebuilt here).
public class ChestBlockEntity extends AbstractTileEntity {
    public int playersUsing;
    private final int chestType;

    public ChestBlockEntity(int chestType) {
        this.chestType = chestType;
    }

    public int getChestType() {
        return this.chestType;
    }
}
