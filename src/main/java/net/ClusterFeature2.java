/*
 * Makes ten random tries around the position and stacks cactus at each air spot, and always
 * reports success.
 */
package net;

import java.util.Random;

public class ClusterFeature2 extends Feature2 {
    @Override
    public boolean generate(final World world, final Random random, final BlockPos blockPos) {
        for(int i = 0; i < 10; ++i) {
            final BlockPos target = blockPos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if(world.isAirBlock(target)) {
                // The height is 1 plus a draw from a random bound of 1 to 3. For example, an inner
                // draw of 2 gives 1 + nextInt(3), so heights run 1 to 3 with 1 the most likely.
                final int height = 1 + random.nextInt(random.nextInt(3) + 1);
                // Stack upwards while the base spot can hold the block
                for(int n2 = 0; n2 < height; ++n2) {
                    // The check uses the base spot, not target.upBy(n2), so it has the same
                    // outcome for every level of one stack.
                    if(Blocks2.CACTUS.canStayAt(world, target)) {
                        world.setBlockState(target.upBy(n2), Blocks2.CACTUS.getDefaultState(), 2);
                    }
                }
            }
        }
        return true;
    }
}
