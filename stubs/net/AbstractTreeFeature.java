// Stand-in for the host engine's base of a tree feature (not rebuilt here): it sets blocks, puts dirt under the trunk and
// says which blocks a tree may take the place of. The client's files name these helpers in several ways.
package net;

import java.util.Random;

public abstract class AbstractTreeFeature extends Feature2 {
    public AbstractTreeFeature(boolean notify) {
        super(notify);
    }

    public void setup() {
    }

    public void prepare() {
        setup();
    }

    public void postGenerate(World world, Random random, BlockPos pos) {
    }

    protected boolean isReplaceable(WorldBlock block) {
        Material3 material = block.getMaterial();
        return material == Material3.AIR || material == Material3.LEAVES;
    }

    protected boolean canReplace(WorldBlock block) {
        return isReplaceable(block);
    }

    protected void placeBlock(World world, BlockPos pos, BlockState state) {
        setBlock(world, pos, state);
    }

    protected void placeDirt(World world, BlockPos pos) {
        if (world.getBlockState(pos).getBlock() != Blocks2.DIRT) {
            setBlock(world, pos, Blocks2.DIRT.getDefaultState());
        }
    }

    protected void setDirtAt(World world, BlockPos pos) {
        placeDirt(world, pos);
    }

    protected void placeBase(World world, BlockPos pos) {
        placeDirt(world, pos);
    }

    protected void checkPosition(World world, BlockPos pos) {
        placeDirt(world, pos);
    }
}
