package net;

import java.util.Random;

public class MushroomBlock2 extends BlockBase
{
    protected MushroomBlock2()
    {
        super(Material3.ROCK);
    }

    /**
     * Returns a new instance of a block's tile entity class.
     */
    public AbstractTileEntity createNewTileEntity(World worldIn, int meta)
    {
        return new SyncedTileEntity();
    }

    /**
     * Returns the item to drop on block break.
     */
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return null;
    }

    /**
     * Returns the quantity of items to drop on block break.
     */
    public int quantityDropped(Random random)
    {
        return 0;
    }

    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune)
    {
        super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
        int i = 15 + world.rand.nextInt(15) + world.rand.nextInt(15);
        this.dropXpOnBlockBreak(world, pos, i);
    }

    public boolean isOpaqueCube()
    {
        return false;
    }

    public int getRenderType()
    {
        return 3;
    }

    public RenderLayer getRenderLayer()
    {
        return RenderLayer.CUTOUT;
    }

    public Item getItem(World worldIn, BlockPos pos)
    {
        return null;
    }
}
