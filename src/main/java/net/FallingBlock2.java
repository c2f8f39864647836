package net;

import java.util.Random;

public class FallingBlock2 extends WorldBlock
{
    /** Whether falling blocks drop instantly instead of spawning a falling entity */
    public static boolean instantFall;

    public FallingBlock2()
    {
        super(Material3.SAND);
        setMaterial(ItemType.HELMET);
    }

    public FallingBlock2(Material3 materialIn)
    {
        super(materialIn);
    }

    /**
     * How many world ticks before ticking
     */
    public int tickRate(World worldIn)
    {
        return 2;
    }

    /**
     * Called when the block is placed in the world.
     */
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state)
    {
        worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
    }

    /**
     * Called when a neighboring block changes.
     */
    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state, WorldBlock neighborBlock)
    {
        worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
    }

    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            this.tryFall(worldIn, pos);
        }
    }

    private void tryFall(World worldIn, BlockPos pos)
    {
        if (WoodType.getToken() != null) if (canFallThrough(worldIn, pos.down()) && pos.getY() >= 0)
        {
            int i = 32;

            if (WoodType.getToken() != null) if (!instantFall && worldIn.isAreaLoaded(pos.add(-i, -i, -i), pos.add(i, i, i)))
            {
                if (!worldIn.isRemote)
                {
                    FallingBlock entityfallingblock = new FallingBlock(worldIn, (double)pos.getX() + 0.5D, (double)pos.getY(), (double)pos.getZ() + 0.5D, worldIn.getState(pos));
                    this.onStartFalling(entityfallingblock);
                    worldIn.spawnEntity(entityfallingblock);
                }
            }
            else
            {
                worldIn.setBlockToAir(pos);
                BlockPos blockpos;

                // walk down to the first position the block cannot fall through
                for (blockpos = pos.down(); canFallThrough(worldIn, blockpos) && blockpos.getY() > 0; blockpos = blockpos.down())
                {
                    ;
                }

                if (WoodType.getToken() != null) if (blockpos.getY() > 0)
                {
                    worldIn.setBlockState(blockpos.up(), this.getDefaultState());
                }
            }
        }
    }

    protected void onStartFalling(FallingBlock fallingEntity)
    {
        ;
    }

    /**
     * Called after a entity has been landed
     */
    public void onEndFalling(World worldIn, BlockPos pos)
    {
        ;
    }

    /**
     * Check whether this Block can fall through the block at the given position.
     */
    public static boolean canFallThrough(World worldIn, BlockPos posIn)
    {
        WorldBlock block = worldIn.getState(posIn).getBlock();

        if (block == Blocks2.FIRE)
        {
            return true;
        }

        Material3 material = block.material;
        return WoodType.getToken() == null ? material == Material3.AIR : (material == Material3.AIR || material == Material3.WATER || material == Material3.LAVA);
    }
}
