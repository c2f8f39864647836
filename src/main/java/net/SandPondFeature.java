/*
 * Builds a small sandstone structure with a water pool on plain sand, rejecting spots that are not
 * plain sand or that lie over hollow ground.
 */
package net;

import com.google.common.base.Predicates;

import java.util.Iterator;
import java.util.Random;

public class SandPondFeature extends Feature2 {
    /**
     * Matches only the sand block whose variant is plain sand; the static block at the end builds
     * it.
     */
    private static final StatePredicateBuilder SAND_MATCHER;
    private final BlockState sandSlabFeature = Blocks2.stoneSlab.getDefaultState().withProperty(BlockProperty.VARIANT, BlockStateValue.SAND).withProperty(BlockHalfProperty.HALF, SlabType.BOTTOM);
    private final BlockState lakeFeature = Blocks2.sandstone.getDefaultState();
    private final BlockState clayFeature = Blocks2.flowingWater.getDefaultState();

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        // sink through air down to the ground
        while(world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.down();
        }

        // If the column is air down to y 2, the loop stops there and that air block fails this
        // test.
        if (!SAND_MATCHER.matches(world.getBlockState(pos))) {
            return false;
        } else {
            int x;
            for(x = -2; x <= 2; ++x) {
                for(int z = -2; z <= 2; ++z) {
                    // A column anywhere under the 5x5 footprint with air at both one and two
                    // blocks down cancels the build before anything is written.
                    if (world.isAirBlock(pos.add(x, -1, z)) && world.isAirBlock(pos.add(x, -2, z))) {
                        return false;
                    }
                }
            }

            // Layers y-1 and y, which includes the sand block itself, become sandstone across the
            // 5x5.
            for(int y = -1; y <= 0; ++y) {
                for(x = -2; x <= 2; ++x) {
                    for(int z = -2; z <= 2; ++z) {
                        world.setBlockState(pos.add(x, y, z), this.lakeFeature, 2);
                    }
                }
            }

            // Water is written after the base, so it replaces sandstone at the center and its four
            // horizontal neighbours, leaving a plus-shaped pool.
            world.setBlockState(pos, this.clayFeature, 2);
            Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

            while(iterator.hasNext()) {
                Direction2 direction = (Direction2)iterator.next();
                world.setBlockState(pos.offset(direction), this.clayFeature, 2);
            }

            for(x = -2; x <= 2; ++x) {
                for(int z = -2; z <= 2; ++z) {
                    // Only the 16 edge cells of the 5x5 get a rim block one level up.
                    if (x == -2 || x == 2 || z == -2 || z == 2) {
                        world.setBlockState(pos.add(x, 1, z), this.lakeFeature, 2);
                    }
                }
            }

            // These slabs overwrite the rim at the middle of each side, making four notches.
            world.setBlockState(pos.add(2, 1, 0), this.sandSlabFeature, 2);
            world.setBlockState(pos.add(-2, 1, 0), this.sandSlabFeature, 2);
            world.setBlockState(pos.add(0, 1, 2), this.sandSlabFeature, 2);
            world.setBlockState(pos.add(0, 1, -2), this.sandSlabFeature, 2);

            for(x = -1; x <= 1; ++x) {
                for(int z = -1; z <= 1; ++z) {
                    // The roof at y+4 covers the inner 3x3: eight slabs around one sandstone
                    // block.
                    if (x == 0 && z == 0) {
                        world.setBlockState(pos.add(x, 4, z), this.lakeFeature, 2);
                    } else {
                        world.setBlockState(pos.add(x, 4, z), this.sandSlabFeature, 2);
                    }
                }
            }

            // Pillars at the inner 3x3 corners fill y+1 to y+3 and meet the roof corners at y+4.
            for(int y = 1; y <= 3; ++y) {
                world.setBlockState(pos.add(-1, y, -1), this.lakeFeature, 2);
                world.setBlockState(pos.add(-1, y, 1), this.lakeFeature, 2);
                world.setBlockState(pos.add(1, y, -1), this.lakeFeature, 2);
                world.setBlockState(pos.add(1, y, 1), this.lakeFeature, 2);
            }

            return true;
        }
    }

    static {
        SAND_MATCHER = StatePredicateBuilder.forState(Blocks2.sand).where(DyedSandBlock.VARIANT, Predicates.equalTo(SandVariant.SAND));
    }
}
