package net;

// Stand-in for the host game engine's liquid block base (not rebuilt here).
public class BaseBlock extends WorldBlock {
    public static final IntegerRangeSet LEVEL = IntegerRangeSet.create("level", 0, 15);
    public static final IntegerRangeSet LAYERS = IntegerRangeSet.create("layers", 1, 8);

    protected BaseBlock(Material3 material) {
        super(material);
    }

    public static float getLiquidHeight(int level) {
        return (level + 1) / 9.0F;
    }

    public static float getHeightForLayer(int layers) {
        return layers / 9.0F;
    }

    public static float getHeightPercent(int level) {
        return getLiquidHeight(level);
    }

    // No flow direction is worked out here: the value below -999 means "still".
    public static double getFlowAngle(WorldAccess2 context, BlockPos pos, Material3 material) {
        return -1000.0D;
    }

    public void updateBounds(WorldAccess2 context, BlockPos pos) {
    }

    public boolean shouldRenderSide(WorldAccess2 context, BlockPos pos, Direction2 side) {
        return true;
    }

    public boolean shouldRenderBackFace(WorldAccess2 context, BlockPos pos) {
        return false;
    }

    protected static WorldBlock stillBlockFor(Material3 material) {
        return material == Material3.LAVA ? Blocks2.lava : Blocks2.water;
    }

    protected int getTickDelay(World world) {
        return this.tickRate(world);
    }

    protected int getLevelAt(WorldAccess2 world, BlockPos pos) {
        final BlockState state = world.getBlockState(pos);
        return state.getBlock().getMaterial() == this.material ? ((Integer) state.getValue(LEVEL)).intValue() : -1;
    }

    protected void playMixEffects(World world, BlockPos pos) {
    }

    protected boolean checkMixing(World world, BlockPos pos, BlockState state) {
        return false;
    }
}
