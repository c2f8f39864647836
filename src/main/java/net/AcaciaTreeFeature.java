/*
 * Grows an acacia-style tree at a given base position from a supplied Random. It first checks that
 * a column-shaped volume is clear and that the ground is grass or dirt. It then builds a trunk
 * that steps sideways near its top, a flat two-layer canopy on the highest trunk log, and
 * sometimes a second branch with its own smaller canopy. Every log and leaf is placed only where
 * the current block reports AIR or LEAVES, so existing blocks of other kinds are never
 * overwritten.
 */
package net;

import java.util.Random;

public class AcaciaTreeFeature extends AbstractTreeFeature {
    /**
     * Block states are built once and shared by every placement.
     */
    private static final BlockState LOG_STATE = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.ACACIA);
    /**
     * Leaves are placed with decay checking switched off.
     */
    private static final BlockState LEAVES_STATE = Blocks2.LEAVES.getDefaultState()
        .withProperty(LeafProperty.WOOD_TYPE, WoodType.ACACIA)
        .withProperty(BlockLeavesDecay.CHECK_DECAY, Boolean.valueOf(false));

    public AcaciaTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        // Gives a height from 5 to 9; summing two rolls makes middle heights most likely, with 7
        // the most common.
        int height = random.nextInt(3) + random.nextInt(3) + 5;
        int expanded = height;
        boolean canGrow = true;
        int origin = pos.getY();
        // Rejects bases below y 1, or trees whose top plus one block would pass the 256 build
        // limit.
        if (origin < 1 || origin + height + 1 > 256) {
            return false;
        }

        // Every block in the tree's volume has to be replaceable and inside the world height
        for (int check = pos.getY(); check <= pos.getY() + 1 + height; check++) {
            // The checked radius is 0 at the base level and 1 above it. The top three levels
            // (y+height-1 to y+height+1) use radius 2 to leave room for the canopy, so with a base
            // at y 64 and height 7, levels 70 to 72 are checked 5x5.
            int size = 1;
            if (check == pos.getY()) {
                size = 0;
            }
            if (check >= pos.getY() + 1 + expanded - 2) {
                size = 2;
            }
            MutablePos cursor = new MutablePos();

            for (int x = pos.getX() - size; x <= pos.getX() + size && canGrow; x++) {
                for (int z = pos.getZ() - size; z <= pos.getZ() + size && canGrow; z++) {
                    if (check >= 0 && check < 256) {
                        if (!isReplaceable(world.getBlockState(cursor.setPosition(x, check, z)).getBlock())) {
                            canGrow = false;
                        }
                    } else {
                        canGrow = false;
                    }
                }
            }
        }

        if (!canGrow) {
            return false;
        }

        // The block under the trunk is turned into dirt by placeDirt once all checks have passed.
        WorldBlock blockBelow = world.getBlockState(pos.down()).getBlock();
        if (blockBelow == Blocks2.GRASS || blockBelow == Blocks2.DIRT) {
            if (pos.getY() >= 256 - expanded - 1) {
                return false;
            }

            placeDirt(world, pos.down());
            Direction2 direction = DirectionPlane.HORIZONTAL.random(random);
            // The bend starts 1 to 4 levels below the top, and leafCount allows 1 to 3 sideways
            // steps.
            int leafStart = expanded - random.nextInt(4) - 1;
            int leafCount = 3 - random.nextInt(3);
            int lastX = pos.getX();
            int lastZ = pos.getZ();
            int lastY = 0;

            // Trunk, bending towards the chosen direction near the top
            for (int inc = 0; inc < expanded; inc++) {
                int inc2 = pos.getY() + inc;
                // For example, with height 7, leafStart 4 and leafCount 2, the trunk shifts at
                // levels 4 and 5 and ends two blocks off its base column at level 6.
                if (inc >= leafStart && leafCount > 0) {
                    lastX += direction.getOffsetX();
                    lastZ += direction.getOffsetZ();
                    leafCount--;
                }

                BlockPos blockPos = new BlockPos(lastX, inc2, lastZ);
                Material3 material = world.getBlockState(blockPos).getBlock().getMapColor();
                // A level whose block is neither air nor leaves gets no log, and lastY stays at
                // the last log actually placed.
                if (material == Material3.AIR) {
                    placeLog(world, blockPos);
                    lastY = inc2;
                } else if (material == Material3.LEAVES) {
                    placeLog(world, blockPos);
                    lastY = inc2;
                }
            }

            // The canopy is centred on the highest placed trunk log, wherever the bend left it.
            BlockPos relativeLog = new BlockPos(lastX, lastY, lastZ);

            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    // Skipping the four corners of the 7x7 square leaves 45 leaf positions.
                    if (Math.abs(dx) != 3 || Math.abs(dz) != 3) {
                        placeLeavesIfReplaceable(world, relativeLog.add(dx, 0, dz));
                    }
                }
            }

            relativeLog = relativeLog.up();

            for (int dxx = -1; dxx <= 1; dxx++) {
                for (int dzx = -1; dzx <= 1; dzx++) {
                    placeLeavesIfReplaceable(world, relativeLog.add(dxx, 0, dzx));
                }
            }

            // These four blocks two steps out widen the upper 3x3 layer into a cross shape.
            placeLeavesIfReplaceable(world, relativeLog.north(2));
            placeLeavesIfReplaceable(world, relativeLog.south(2));
            placeLeavesIfReplaceable(world, relativeLog.west(2));
            placeLeavesIfReplaceable(world, relativeLog.east(2));
            // The secondary branch grows from the base column, not from the bent top.
            lastX = pos.getX();
            lastZ = pos.getZ();
            Direction2 secondaryDirection = DirectionPlane.HORIZONTAL.random(random);
            if (secondaryDirection != direction) {
                // The branch starts one or two levels below the bend, and branchY limits it to 1
                // to 3 steps.
                int branchStart = leafStart - random.nextInt(2) - 1;
                int branchY = 1 + random.nextInt(3);
                int branchLastY = 0;

                for (int branchLength = branchStart; branchLength < expanded && branchY > 0; branchLength++) {
                    // Levels below 1 still use up a step from branchY without moving, so a low
                    // branchStart gives a shorter branch.
                    if (branchLength >= 1) {
                        int branchOffset = pos.getY() + branchLength;
                        lastX += secondaryDirection.getOffsetX();
                        lastZ += secondaryDirection.getOffsetZ();
                        relativeLog = new BlockPos(lastX, branchOffset, lastZ);
                        Material3 material3 = world.getBlockState(relativeLog).getBlock().getMapColor();
                        if (material3 == Material3.AIR) {
                            placeLog(world, relativeLog);
                            branchLastY = branchOffset;
                        } else if (material3 == Material3.LEAVES) {
                            placeLog(world, relativeLog);
                            branchLastY = branchOffset;
                        }
                    }
                    branchY--;
                }

                // Leaves on the branch only when at least one branch log was placed
                if (branchLastY > 0) {
                    BlockPos leafTip = new BlockPos(lastX, branchLastY, lastZ);

                    // A 5x5 layer without corners (21 blocks), then a 3x3 layer on top, forms the
                    // smaller branch canopy.
                    for (int z = -2; z <= 2; z++) {
                        for (int xx = -2; xx <= 2; xx++) {
                            if (Math.abs(z) != 2 || Math.abs(xx) != 2) {
                                placeLeavesIfReplaceable(world, leafTip.add(z, 0, xx));
                            }
                        }
                    }

                    leafTip = leafTip.up();

                    for (int z = -1; z <= 1; z++) {
                        for (int xx = -1; xx <= 1; xx++) {
                            placeLeavesIfReplaceable(world, leafTip.add(z, 0, xx));
                        }
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    private void placeLog(World world, BlockPos pos) {
        setBlock(world, pos, LOG_STATE);
    }

    /**
     * Leaves replace only air or existing leaves; any block reporting another material is left as
     * it is.
     */
    private void placeLeavesIfReplaceable(World world, BlockPos pos) {
        Material3 material = world.getBlockState(pos).getBlock().getMapColor();
        if (material == Material3.AIR || material == Material3.LEAVES) {
            setBlock(world, pos, LEAVES_STATE);
        }
    }
}
