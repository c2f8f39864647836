/*
 * Models an air-material block that has no collision box, lets nothing spawn on it, ignores falls
 * and can be placed anywhere.
 */
package net;

public class EmptyBlock extends WorldBlock
{
    protected EmptyBlock()
    {
        super(Material3.AIR);
    }

    @Override
    public int getOpacity()
    {
        // A negative opacity, below zero, unlike the values a solid block would give.
        return -1;
    }

    @Override
    public AxisAlignedBB getTile(World worldIn, BlockPos pos, BlockState state)
    {
        // A null box means there is nothing to collide with at this position.
        return null;
    }

    @Override
    public boolean isFullSize()
    {
        return false;
    }

    @Override
    public boolean canCreature(BlockState state, boolean allowsMovement)
    {
        return false;
    }

    @Override
    public void onFall(World worldIn, BlockPos pos, BlockState state, float fallDistance, int damagePercent)
    {
    }

    @Override
    public boolean canPlaceWith(World worldIn, BlockPos pos)
    {
        // Placement is allowed at every position without checking the world.
        return true;
    }
}
