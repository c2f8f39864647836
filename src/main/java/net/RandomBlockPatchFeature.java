/*
 * Makes 64 attempts to place a horizontally facing block at random spots around the origin. A spot
 * is used only when probes is non-null, the spot is air, the block above it is BASE_BLOCK, and
 * PLACED_BLOCK accepts the position. When probes is null nothing is placed. The method returns
 * true in every case.
 */
package net;

import java.util.Random;

public class RandomBlockPatchFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        Entity2[] probes = getProbes();

        for (int attempt = 0; attempt < 64; ++attempt) {
            // Subtracting two draws skews offsets toward zero, giving x and z in -7..7 and y in
            // -3..3.
            BlockPos pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            BlockPos groundPos = pos;
            if (probes != null) {
                if (!world.isAirAt(pos)) {
                    continue;
                }
                groundPos = pos.above();
            }

            WorldBlock block = world.getBlockState(groundPos).getBlock();
            if (probes != null) {
                if (block != Blocks2.BASE_BLOCK) {
                    continue;
                }
                // From here on, canPlaceBlockAt is asked of PLACED_BLOCK rather than of the ground
                // block.
                block = Blocks2.PLACED_BLOCK;
            }

            if (block.canPlaceBlockAt(world, pos) && probes != null) {
                world.setBlockState(pos, Blocks2.PLACED_BLOCK.getDefaultState().withProperty(GolemBlock.FACING, DirectionPlane.HORIZONTAL.pick(random)), 2);
            }
        }

        return true;
    }
}
