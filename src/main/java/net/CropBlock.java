/*
 * Defines a crop block whose AGE property runs from 0 to 7. Age rises one step on random ticks, or
 * jumps by a random amount through grow. Drops and the item given depend on whether age has
 * reached 7. updateTick draws its chance from getGrowthChance, which scores the farmland beneath
 * the crop and halves that score when blocks of the same kind sit alongside. Nearly every method
 * first reads WoodType.getMarker() and takes a separate path when it is null. Age doubles as the
 * block's metadata, and generate reuses grow.
 */
package net;

import java.util.Random;

public class CropBlock extends BlockBush implements WorldGenFeature
{
    /**
     * Ages 0 to 7, where 7 is the value that isMaxAge, getItemDropped and canPlaceAt treat as
     * fully grown.
     */
    public static final IntegerRangeSet AGE = IntegerRangeSet.create("".intern(), 0, 7);

    protected CropBlock()
    {
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
        float f = 0.5F;
        // With half-width f of 0.5 the box covers the whole block horizontally, from 0 to 1, but
        // only a quarter of its height.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setItemType((ItemType)null);
        this.setHardness(0.0F);
        this.setTargetPredicate(TargetPredicate);
        this.disableStats();
    }

    /**
     * Whether this crop can be planted on the given block.
     */
    @Override
    protected boolean canPlantOn(WorldBlock blockIn)
    {
        return blockIn == Blocks2.farmland;
    }

    /**
     * Performs a random tick on a block.
     */
    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand)
    {
        String marker = WoodType.getMarker();
        super.updateTick(worldIn, pos, state, rand);
        // i first holds the light level above the crop. With a non-null marker the tick stops
        // below light 9, then i is reused as the current age.
        int i = worldIn.getLightFromNeighbors(pos.up());

        if (marker != null)
        {
            if (i < 9)
            {
                return;
            }

            i = ((Integer)state.getValue(AGE)).intValue();
        }

        if (i < 7)
        {
            float f = getGrowthChance(this, worldIn, pos);

            // Gives a one in (int)(25/f)+1 chance per tick. For example, f = 10 gives nextInt(3),
            // one in three. The age is only written when marker is non-null.
            if (rand.nextInt((int)(25.0F / f) + 1) == 0 && marker != null)
            {
                worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(i + 1)), 2);
            }
        }
    }

    public void grow(World worldIn, BlockPos pos, BlockState state)
    {
        String marker = WoodType.getMarker();
        // The random step is added before the marker check. The result is capped so that, for
        // example, age 5 plus 4 is stored as 7.
        int i = ((Integer)state.getValue(AGE)).intValue() + MathUtils.randomInt(worldIn.rand, 2, 5);

        if (marker == null)
        {
            return;
        }

        if (i > 7)
        {
            i = 7;
        }

        worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(i)), 2);
    }

    /**
     * Computes the growth chance from the surrounding farmland and neighbouring blocks of the same kind.
     */
    protected static float getGrowthChance(WorldBlock blockIn, World worldIn, BlockPos pos)
    {
        String marker = WoodType.getMarker();
        // The score starts at 1. With a non-null marker, each farmland cell in the 3x3 below adds
        // 1, or 3 when moist, and off-centre cells count a quarter. If all nine are moist: 1 + 3 +
        // 8 × 0.75 = 10.
        float f = 1.0F;
        BlockPos blockpos = pos.down();

        for (int i = -1; i <= 1; ++i)
        {
            for (int j = -1; j <= 1; ++j)
            {
                float f1 = 0.0F;
                BlockState iblockstate = worldIn.getBlockState(blockpos.add(i, 0, j));

                if (marker != null)
                {
                    if (iblockstate.getBlock() == Blocks2.farmland)
                    {
                        f1 = 1.0F;

                        if (((Integer)iblockstate.getValue(FarmlandBlock.MOISTURE)).intValue() > 0)
                        {
                            f1 = 3.0F;
                        }
                    }

                    if (i != 0 || j != 0)
                    {
                        f1 /= 4.0F;
                    }
                }
                else if (((Integer)iblockstate.getValue(FarmlandBlock.MOISTURE)).intValue() != 0)
                {
                    // f1 is still 0 on this path, so with a null marker the grid adds nothing and
                    // f stays at 1.
                    f1 /= 4.0F;
                }

                f += f1;
            }
        }

        BlockPos north = pos.north();
        BlockPos south = pos.south();
        BlockPos west = pos.west();
        BlockPos east = pos.east();
        // flag checks west, and also east when marker is non-null. flag1 does the same for north
        // and south.
        boolean flag = blockIn == worldIn.getBlockState(west).getBlock() || marker != null && blockIn == worldIn.getBlockState(east).getBlock();
        boolean flag1 = blockIn == worldIn.getBlockState(north).getBlock() || marker != null && blockIn == worldIn.getBlockState(south).getBlock();

        if (marker != null)
        {
            // Matching crops on both axes halve the score and return at once, so the diagonal
            // check below is skipped.
            if (flag && flag1)
            {
                f /= 2.0F;
                return f;
            }
        }
        else if (flag)
        {
            f /= 2.0F;
        }

        // A matching diagonal neighbour halves the score again. For example, 10 becomes 5.
        boolean flag2 = blockIn == worldIn.getBlockState(west.north()).getBlock()
                || marker != null && (blockIn == worldIn.getBlockState(east.north()).getBlock()
                || blockIn == worldIn.getBlockState(east.south()).getBlock()
                || blockIn == worldIn.getBlockState(west.south()).getBlock());

        if (flag2)
        {
            f /= 2.0F;
        }

        return f;
    }

    @Override
    public boolean canStay(World worldIn, BlockPos pos, BlockState state)
    {
        String marker = WoodType.getMarker();
        int light = worldIn.getLight(pos);

        if (marker == null)
        {
            // With a null marker, the result depends only on whether the light value is odd.
            return (light & 1) != 0;
        }

        // Needs light of at least 8 or a view of the sky, and farmland below as accepted by
        // canPlantOn.
        return (light >= 8 || worldIn.canSeeSky(pos)) && this.canPlantOn(worldIn.getBlockState(pos.down()).getBlock());
    }

    protected Item getSeedItem()
    {
        return Items.seeds;
    }

    protected Item getCropItem()
    {
        return Items.crop;
    }

    @Override
    public void spawnDrops(World worldIn, BlockPos pos, BlockState state, float chance, int fortune)
    {
        String marker = WoodType.getMarker();
        // The parent drop always runs with fortune 0. Fortune only raises the number of extra seed
        // attempts below.
        super.spawnDrops(worldIn, pos, state, chance, 0);
        int i = worldIn.isRemote ? 1 : 0;
        int j;

        if (marker != null)
        {
            if (i != 0)
            {
                return;
            }

            i = ((Integer)state.getValue(AGE)).intValue();

            if (i < 7)
            {
                return;
            }

            // These attempts are reached only on the server and at age 7. Each of the 3 + fortune
            // attempts passes when nextInt(15) <= 7, a chance of 8 in 15.
            j = 3 + fortune;
        }
        else
        {
            // Here i is 1 on the client and 0 on the server. That gives 8 or 7 attempts, each
            // spawning a seed without a roll.
            j = i + 7;
        }

        for (int k = 0; k < j; ++k)
        {
            if (marker == null || worldIn.rand.nextInt(15) <= i)
            {
                spawnAsEntity(worldIn, pos, new ItemStack(this.getSeedItem(), 1, 0));
            }
        }
    }

    public boolean isMaxAge(BlockState state)
    {
        String marker = WoodType.getMarker();
        int i = ((Integer)state.getValue(AGE)).intValue();

        if (marker == null)
        {
            // With a null marker, odd ages count as fully grown.
            return (i & 1) != 0;
        }

        return i == 7;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        // Age 7 drops the crop item, and any younger age drops seeds.
        return ((Integer)state.getValue(AGE)).intValue() == 7 ? this.getCropItem() : this.getSeedItem();
    }

    @Override
    public Item getPickBlock(World worldIn, BlockPos pos)
    {
        return this.getSeedItem();
    }

    @Override
    public boolean canPlaceAt(World worldIn, BlockPos pos, BlockState state, boolean isClient)
    {
        String marker = WoodType.getMarker();
        int i = ((Integer)state.getValue(AGE)).intValue();

        if (marker == null)
        {
            return (i & 1) != 0;
        }

        return i < 7;
    }

    @Override
    public boolean canGenerate(World worldIn, Random random, BlockPos pos, BlockState state)
    {
        return true;
    }

    @Override
    public void generate(World worldIn, Random random, BlockPos pos, BlockState state)
    {
        this.grow(worldIn, pos, state);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // meta becomes the age directly, so it should stay within AGE's 0 to 7 range.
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
