/*
 * Grows glowstone downward from a spot of air directly under netherrack, then makes up to 1500
 * random tries that fill an air spot with glowstone only if it touches exactly one glowstone
 * block, so the cluster spreads as thin branching strands.
 */
package net;

import java.util.Random;

public class IceFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (!world.isAirBlock(pos)) {
            return false;
        } else if (world.getBlockState(pos.up()).getBlock() != Blocks2.netherrack) {
            return false;
        } else {
            world.setBlockState(pos, Blocks2.glowstone.getDefaultState(), 2);

            for(int attempt = 0; attempt < 1500; ++attempt) {
                // x and z offsets span -7..7 and y spans 0..-11, so growth never rises above the
                // seed.
                BlockPos target = pos.add(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
                if (world.getBlockState(target).getBlock().getMaterial() == Material3.air) {
                    int neighbours = 0;
                    Direction2[] directions;
                    int count = (directions = Direction2.values()).length;
                    int index = 0;
                    while(index < count) {
                        Direction2 direction = directions[index];
                        if (world.getBlockState(target.offset(direction)).getBlock() == Blocks2.glowstone) {
                            ++neighbours;
                            // A second glowstone neighbour already rules the spot out, so counting
                            // stops there.
                            if (neighbours > 1) {
                                break;
                            }
                        }

                        ++index;
                    }

                    if (neighbours == 1) {
                        world.setBlockState(target, Blocks2.glowstone.getDefaultState(), 2);
                    }
                }
            }

            return true;
        }
    }
}
