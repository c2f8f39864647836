/*
 * Makes 64 random tries within -7..7 in x and z and -3..3 in y of the position. Each air spot
 * directly above grass gets a melon, and the method always reports success.
 */
package net;

import java.util.Random;

public class SparseBlockFeature extends Feature2 {
    @Override
    public boolean generate(final World world, final Random random, final BlockPos blockPos) {
        for(int i = 0; i < 64; ++i) {
            final BlockPos target = blockPos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if(world.isAirBlock(target) && world.getBlockState(target.down()).getBlock() == Blocks2.GRASS) {
                world.setBlockState(target, Blocks2.MELON.getDefaultState(), 2);
            }
        }
        return true;
    }
}
