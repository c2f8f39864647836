package net;

// Stand-in for the host game engine's banner tile entity helpers (not rebuilt here).
public class TileEntityBanner extends AbstractTileEntity {
    public void load(ItemStack stack) {
    }

    public static void writePatterns(Object target, int color, Object patterns) {
    }
}
