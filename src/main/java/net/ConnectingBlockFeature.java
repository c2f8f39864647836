/*
 * Climbs a column from the given position up to y 127, hanging a vine in each air block on the
 * first horizontal side that can hold one. When the column meets a non-air block, it shifts
 * sideways by up to 3 in x and z and keeps climbing, so the path wanders instead of stopping. It
 * always reports success.
 */
package net;

import java.util.Random;

public class ConnectingBlockFeature extends Feature2 {
    @Override
    public boolean generate(final World world, final Random random, BlockPos add) {
        for(; add.getY() < 128; add = add.up()) {
            if(world.isAirBlock(add)) {
                // Attach to the first horizontal side that can hold the block
                for(Direction2 direction2 : DirectionPlane.HORIZONTAL.directions()) {
                    if(Blocks2.VINE.canPlaceBlockOnSide(world, add, direction2)) {
                        // Only the chosen side's property is true, so each vine attaches to one
                        // face. If no side fits, the block stays air.
                        world.setBlockState(add, Blocks2.VINE.getDefaultState().withProperty(VineBlock.NORTH, direction2 == Direction2.NORTH).withProperty(VineBlock.EAST, direction2 == Direction2.EAST).withProperty(VineBlock.SOUTH, direction2 == Direction2.SOUTH).withProperty(VineBlock.WEST, direction2 == Direction2.WEST), 2);
                        break;
                    }
                }
            }
            else {
                // The loop's up() step still follows this shift, so climbing resumes one level
                // higher in the new column.
                add = add.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            }
        }
        return true;
    }
}
