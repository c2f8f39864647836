package net;

// Stand-in for the host game engine's head (skull) block (not rebuilt here).
public class BlockTrapdoor extends WorldBlock {
    public static final EnumOption FACING = EnumOption.createAll("facing");

    protected BlockTrapdoor(Material3 material) {
        super(material);
    }

    public boolean canPlaceBlock(World world, BlockPos pos) {
        return false;
    }

    public boolean requires(World world, BlockPos pos, ItemStack stack) {
        return false;
    }

    public void setTileEntity(World world, BlockPos pos, GameProfileHolder holder) {
    }

    public void onSkullPlaced(World world, BlockPos pos, GameProfileHolder holder) {
    }
}
