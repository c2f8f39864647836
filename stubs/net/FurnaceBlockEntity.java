package net;

// Stand-in for the host game engine's furnace tile entity (not rebuilt here).
public class FurnaceBlockEntity extends AbstractTileEntity {
    public static boolean isFuel(ItemStack stack) {
        return false;
    }
}
