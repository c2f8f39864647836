/*
 * Adapts a single block position in a world to the Locatable interface. It reports the block's
 * geometric centre, and it reads the light level and tile entity live from the world on each call
 * rather than caching them.
 */
package net;

public class BlockCenterRef implements Locatable {
    private final World world;
    private final BlockPos pos;

    public BlockCenterRef(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World getWorld() {
        return this.world;
    }

    @Override
    public double getCenterX() {
        // Adding 0.5 moves from the block's minimum corner to its middle: x = 10 gives 10.5, and x
        // = -3 gives -2.5.
        return (double) this.pos.getX() + 0.5D;
    }

    @Override
    public double getCenterY() {
        return (double) this.pos.getY() + 0.5D;
    }

    @Override
    public double getCenterZ() {
        return (double) this.pos.getZ() + 0.5D;
    }

    @Override
    public BlockPos getPos() {
        return this.pos;
    }

    @Override
    public int getLight() {
        // The block state is fetched on every call, so the light value follows changes to the
        // block.
        BlockState state = this.world.getBlockState(this.pos);
        return state.getBlock().getLightValue(state);
    }

    @Override
    public AbstractTileEntity getState() {
        return this.world.getTileEntity(this.pos);
    }
}
