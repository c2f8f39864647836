/*
 * Sinks the position through air and leaves to the first other block, then makes four random tries
 * around it. Each try places a dead bush where there is air and a dead bush can stay, and the
 * method always reports success.
 */
package net;

import java.util.Random;

public class PillarFeature extends Feature2 {
    @Override
    public boolean generate(final World world, final Random random, BlockPos pos) {
        // Sink through air and leaves towards the ground
        while (true) {
            final WorldBlock block = world.getBlockState(pos).getBlock();
            if (block.getMaterial() != Material3.AIR && block.getMaterial() != Material3.LEAVES) {
                break;
            }
            // The descent stops at y 0. Unlike the chest placer, no failure is returned, and the
            // tries simply start from there.
            if (pos.getY() <= 0) {
                break;
            }
            pos = pos.down();
        }
        for (int n = 0; n < 4; ++n) {
            // Tries are centred on the ground block itself, not the block above it. Offsets span
            // -7..7 in x and z and -3..3 in y.
            final BlockPos target = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(target) && Blocks2.DEAD_BUSH.canBlockStay(world, target, Blocks2.DEAD_BUSH.getDefaultState())) {
                world.setBlockState(target, Blocks2.DEAD_BUSH.getDefaultState(), 2);
            }
        }
        return true;
    }
}
