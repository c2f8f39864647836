/*
 * A crop block with four growth stages, 0 to 3, held in AGE. It can be placed only on farmland,
 * grows on random ticks and drops wheat seeds. randomTick raises AGE one step at a time, and
 * spawnDrops reads AGE to decide how many seeds to drop. getItemDrop and quantityDropped report no
 * item and a count of zero. AGE is stored as metadata unchanged, so states and meta values 0 to 3
 * map one to one.
 */
package net;

import java.util.Random;

public class CropBlock2 extends BlockBush
{
    /** Growth stage of the crop, from 0 to 3. */
    public static final IntegerRangeSet AGE = IntegerRangeSet.create("", 0, 3);

    protected CropBlock2()
    {
        super(Material3.PLANT, ColorCode.MAROON);
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
        float f = 0.5F;
        // With f at 0.5 the box spans the whole block in x and z, from 0 to 1, but is only a
        // quarter block tall.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setMaterial((ItemType)null);
    }

    @Override
    protected boolean canSustain(WorldBlock ground)
    {
        // Compares by identity, so only the FARMLAND block itself counts as ground.
        return ground == Blocks2.FARMLAND;
    }

    @Override
    public boolean canPlaceAt(World worldIn, BlockPos pos, BlockState state)
    {
        // Only the block directly below the position is checked.
        return this.canSustain(worldIn.getState(pos.down()).getBlock());
    }

    @Override
    public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random)
    {
        String s = WoodType.getName();
        int i = ((Integer)state.getValue(AGE)).intValue();

        if (s == null)
        {
            return;
        }

        // A crop at AGE 3 never changes here; a younger one advances one stage when nextInt(10)
        // returns 0, a 1 in 10 chance per tick.
        if (i < 3)
        {
            int j = random.nextInt(10);

            if (j == 0)
            {
                state = state.withProperty(AGE, Integer.valueOf(i + 1));
                worldIn.setBlockState(pos, state, 2);
            }
        }

        super.randomTick(worldIn, pos, state, random);
    }

    /**
     * Spawns this Block's drops into the World as EntityItems.
     *  
     * @param worldIn
     *  
     * @param pos
     *  
     * @param state
     *  
     * @param chance
     *  
     * @param fortune
     */
    @Override
    public void spawnDrops(World worldIn, BlockPos pos, BlockState state, float chance, int fortune)
    {
        String s = WoodType.getName();

        // Nothing is spawned when worldIn.isRemote is true.
        if (worldIn.isRemote)
        {
            return;
        }

        int i = ((Integer)state.getValue(AGE)).intValue();
        int j = 1;

        if (i >= 3)
        {
            // At AGE 3 this gives 2 to 4 seeds, and fortune adds 0 to fortune more, so fortune 2
            // yields 2 to 6; younger crops drop exactly one.
            j = 2 + worldIn.random.nextInt(3);

            if (fortune > 0)
            {
                j += worldIn.random.nextInt(fortune + 1);
            }
        }

        for (int k = 0; k < j; ++k)
        {
            spawnAsEntity(worldIn, pos, new ItemStack(Items.WHEAT_SEEDS));
        }
    }

    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune)
    {
        return null;
    }

    /**
     * Returns the quantity dropped.
     *  
     * @param random
     */
    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public Item getPickBlock(World worldIn, BlockPos pos)
    {
        return Items.WHEAT_SEEDS;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     *  
     * @param meta
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(AGE)).intValue();
    }

    @Override
    protected EntryGroup createBlockState()
    {
        return new EntryGroup(this, new Property2[] {AGE});
    }
}
