/*
 * Makes ten random tries around the position and places a lily pad at each air spot where one can
 * be placed. It always reports success.
 */
package net;

import java.util.Random;

public class ScatterBlockFeature extends Feature2 {
    @Override
    public boolean generate(final World world, final Random random, final BlockPos blockPos) {
        for(int i = 0; i < 10; ++i) {
            // Each coordinate adds the difference of two draws, giving -7..7 in x and z and -3..3
            // in y.
            final int x = blockPos.getX() + random.nextInt(8) - random.nextInt(8);
            final int y = blockPos.getY() + random.nextInt(4) - random.nextInt(4);
            final int z = blockPos.getZ() + random.nextInt(8) - random.nextInt(8);
            if(world.isAirBlock(new BlockPos(x, y, z)) && Blocks2.LILY_PAD.canPlaceBlockAt(world, new BlockPos(x, y, z))) {
                world.setBlockState(new BlockPos(x, y, z), Blocks2.LILY_PAD.getDefaultState(), 2);
            }
        }
        return true;
    }
}
