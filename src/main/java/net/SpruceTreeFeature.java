/*
 * Builds a spruce with a two-by-two trunk and a stack of leaf disks, then turns nearby grass and
 * dirt into podzol. The full path runs when Feature2.flags() is non-null. generate checks the spot
 * with place, lays the leaf layers through placeTrunk, then fills the trunk columns. postGenerate
 * calls placeBranches at the four corner cells around the trunk and at random edge cells of an
 * eight-by-eight grid. placeBranches covers a rounded five-by-five square by calling placeRoots on
 * each cell, and placeRoots changes at most one ground block per column.
 */
package net;

import java.util.Random;

public class SpruceTreeFeature extends FoliageGenerator
{
    /**
     * Passed to the superclass as the trunk block, so this.trunkState below is expected to be this
     * spruce log.
     */
    private static final BlockState trunkState2 = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.SPRUCE);
    /**
     * Leaves are placed with decay turned off, so they stay even though they are not connected to
     * a log the usual way.
     */
    private static final BlockState leavesState = Blocks2.LEAVES.getDefaultState().withProperty(BlockNewLeaves.VARIANT, WoodType.SPRUCE).withProperty(BlockLeavesDecay.DECAYABLE, false);
    /**
     * The podzol state that placeRoots writes over grass or dirt.
     */
    private static final BlockState groundState = Blocks2.DIRT.getDefaultState().withProperty(DirtBlock.VARIANT, Material2.PODZOL);
    /**
     * Picks baseRadius instead of 3 as the base layer count in placeTrunk.
     */
    private boolean hasBase;

    public SpruceTreeFeature(boolean notify, boolean hasBase)
    {
        super(notify, 13, 15, trunkState2, leavesState);
        this.hasBase = hasBase;
    }

    /**
     * With flags, returns false only when place rejects the spot; otherwise leaves go down before
     * the trunk, so trunk blocks may replace leaves but never other solid blocks.
     */
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        Entity2[] arrayOfEntity = Feature2.flags();
        int i = this.rollHeight(rand);
        int i1 = place(worldIn, rand, position, i) ? 1 : 0;

        if (arrayOfEntity != null)
        {
            if (i1 == 0)
            {
                return false;
            }

            this.placeTrunk(worldIn, position.getX(), position.getZ(), position.getY() + i, 0, rand);
            i1 = 0;

            // i1 was just reset to 0, so this returns early only when the rolled height is zero or
            // negative.
            if (i1 >= i)
            {
                return true;
            }
        }

        // without flags the first pass runs before the height check
        do
        {
            WorldBlock block1 = worldIn.getBlockState(position.up(i1)).getBlock();

            if (block1.getMapColor() == Material3.AIR || arrayOfEntity != null && block1.getMapColor() == Material3.LEAVES)
            {
                this.setBlock(worldIn, position.up(i1), this.trunkState);
            }

            // The three extra columns stop one block below the main column, so a height of 14
            // gives four logs per layer up to offset 12 and one log at offset 13.
            if (i1 < i - 1)
            {
                WorldBlock block = worldIn.getBlockState(position.add(1, i1, 0)).getBlock();

                if (arrayOfEntity != null)
                {
                    if (block.getMapColor() == Material3.AIR || block.getMapColor() == Material3.LEAVES)
                    {
                        this.setBlock(worldIn, position.add(1, i1, 0), this.trunkState);
                    }

                    block = worldIn.getBlockState(position.add(1, i1, 1)).getBlock();

                    if (block.getMapColor() == Material3.AIR || block.getMapColor() == Material3.LEAVES)
                    {
                        this.setBlock(worldIn, position.add(1, i1, 1), this.trunkState);
                    }

                    block = worldIn.getBlockState(position.add(0, i1, 1)).getBlock();
                }

                if (block.getMapColor() == Material3.AIR || arrayOfEntity != null && block.getMapColor() == Material3.LEAVES)
                {
                    this.setBlock(worldIn, position.add(0, i1, 1), this.trunkState);
                }
            }

            ++i1;
        }
        while (i1 < i);

        return true;
    }

    /**
     * Lays leaf disks from topY minus the layer count up to topY, and the radius shrinks toward
     * the top: radius = radiusOffset + floor(l / count * 3.5), where l is the distance below topY.
     * With count 5 and offset 0, the radii from bottom to top are 3, 2, 2, 1, 0, 0.
     */
    private void placeTrunk(World worldIn, int x, int z, int topY, int radiusOffset, Random rand)
    {
        Entity2[] arrayOfEntity = Feature2.flags();
        int i = rand.nextInt(5) + (arrayOfEntity != null ? (this.hasBase ? this.baseRadius : 3) : (this.hasBase ? 1 : 0));
        int j = 0;
        int k = topY - i;

        // k exceeds topY only when the layer count is negative, and then no disk is placed.
        if (arrayOfEntity != null && k > topY)
        {
            return;
        }

        do
        {
            int l = topY - k;
            int i1 = radiusOffset + MathUtils.floor((float)l / (float)i * 3.5F);
            int extra;

            if (arrayOfEntity != null)
            {
                // Widens a layer by one when it repeats the previous radius on an even y, which
                // staggers the repeated radius-2 layer in the example above; the top layer (l = 0)
                // never grows.
                extra = l > 0 && i1 == j && (k & 1) == 0 ? 1 : 0;
            }
            else
            {
                extra = l & j;
            }

            this.placeLeafDisk(worldIn, new BlockPos(x, k, z), i1 + extra);
            j = i1;
            ++k;
        }
        while (k <= topY);
    }

    /**
     * The four fixed calls sit one cell outside each corner of the two-by-two trunk at offsets
     * (-1,-1), (2,-1), (-1,2) and (2,2).
     */
    @Override
    public void postGenerate(World worldIn, Random rand, BlockPos position)
    {
        Entity2[] arrayOfEntity = Feature2.flags();
        this.placeBranches(worldIn, position.west().north());
        this.placeBranches(worldIn, position.east(2).north());
        this.placeBranches(worldIn, position.west().south(2));
        this.placeBranches(worldIn, position.east(2).south(2));

        for (int j = 0; j < 5; ++j)
        {
            // k picks a cell of an 8 by 8 grid: k = 29 gives column 5, row 3, and k = 7 gives
            // column 7, row 0.
            int k = rand.nextInt(8 * 8);
            int l = k % 8;
            int i1 = k / 8;
            boolean onEdge;

            if (arrayOfEntity != null)
            {
                // Only border cells are kept, so k = 29 is skipped and k = 7 places a patch at
                // offset (4, 0, -3); each of the five tries may place nothing.
                onEdge = l == 0 || l == 8 - 1 || i1 == 0 || i1 == 8 - 1;
            }
            else
            {
                onEdge = l == 8 - 1;
            }

            if (onEdge)
            {
                this.placeBranches(worldIn, position.add(-3 + l, 0, -3 + i1));
            }
        }
    }

    /**
     * With flags, calls placeRoots on 21 cells: the 5 by 5 square around position minus its four
     * corners.
     */
    private void placeBranches(World worldIn, BlockPos position)
    {
        Entity2[] arrayOfEntity = Feature2.flags();
        int i = -2;

        if (arrayOfEntity != null)
        {
            for (; i <= 2; ++i)
            {
                for (int l = -2; l <= 2; ++l)
                {
                    if (Math.abs(i) != 2 || Math.abs(l) != 2)
                    {
                        this.placeRoots(worldIn, position.add(i, 0, l));
                    }
                }
            }

            return;
        }

        // without flags this row never ends
        for (int l = -2; ; ++l)
        {
            if (l > 2 || Math.abs(i) != 2)
            {
                this.placeRoots(worldIn, position.add(i, 0, l));
            }
        }
    }

    private void placeRoots(World worldIn, BlockPos position)
    {
        Entity2[] arrayOfEntity = Feature2.flags();

        // Scans from two blocks above position down to three below, so ground up to that far off
        // the trunk's base height is still reached.
        for (int i = 2; i >= -3; --i)
        {
            BlockPos blockpos = position.up(i);
            WorldBlock iblockstate = worldIn.getBlockState(blockpos).getBlock();

            if (arrayOfEntity != null && (iblockstate == Blocks2.GRASS || iblockstate == Blocks2.DIRT))
            {
                this.setBlock(worldIn, blockpos, groundState);
                return;
            }

            // A solid block below position ends the scan unless it is grass or dirt, which was
            // handled above; non-air blocks at or above position do not stop it.
            if (iblockstate.getMapColor() != Material3.AIR && i < 0 && arrayOfEntity != null)
            {
                return;
            }
        }
    }
}
