/*
 * Simulates a flowing liquid block whose LEVEL property tracks spread: 0 is a source, 1 to 7 thin
 * out with distance, and 8 or more marks liquid fed from above. Each scheduled tick recomputes the
 * level from the horizontal neighbours and the block above. It then removes the block, or stores
 * the new level and reschedules, or swaps in the still variant when nothing changed. The same tick
 * pushes liquid down if it can, and otherwise sideways toward the nearest drop found by a bounded
 * search. The sourceNeighbors field is filled by minNeighborLevel and read back within the same
 * tick.
 */
package net;

import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

public class PowerWire extends BaseBlock {
    // horizontal neighbours at level 0, counted while a tick runs
    int sourceNeighbors;

    protected PowerWire(Material3 material) {
        super(material);
    }

    private void placeStill(World world, BlockPos pos, BlockState state) {
        // Keeps the current level while replacing this block with the still block that
        // stillBlockFor returns for this material.
        world.setBlockState(pos, stillBlockFor(material).getDefaultState().withProperty(LEVEL, (Integer) state.getValue(LEVEL)), 2);
    }

    @Override
    public void tick(World world, BlockPos pos, BlockState state, Random random) {
        int level = (Integer) state.getValue(LEVEL);
        int decay = 1;
        // Lava loses two levels per block when the provider reports no fog, so it reaches 3 blocks
        // from a source (2, 4, 6) instead of 7.
        if (material == Material3.LAVA && !world.provider.isFogEnabled()) {
            decay = 2;
        }
        int delay = getTickDelay(world);

        if (level > 0) {
            // -100 means no liquid neighbour has been seen yet; minNeighborLevel replaces it with
            // the first non-negative level.
            int minNeighbor = -100;
            // Reset before counting, since the field keeps its value between ticks.
            sourceNeighbors = 0;
            for (Object element : DirectionPlane.HORIZONTAL) {
                minNeighbor = minNeighborLevel(world, pos.offset((Direction2) element), minNeighbor);
            }

            int newLevel = minNeighbor + decay;
            // Example: neighbours at levels 2 and 5 with decay 1 give 3. With no liquid neighbour,
            // or with a result of 8, the level becomes -1 and the block is removed below.
            if (newLevel >= 8 || minNeighbor < 0) {
                newLevel = -1;
            }

            // liquid above feeds this block
            if (getLevelAt((WorldAccess2) world, pos.up()) >= 0) {
                int aboveLevel = getLevelAt((WorldAccess2) world, pos.up());
                if (aboveLevel >= 8) {
                    newLevel = aboveLevel;
                } else {
                    // A still level-3 block above yields 11, while falling liquid above passes its
                    // own level through.
                    newLevel = aboveLevel + 8;
                }
            }

            // two or more water sources around turn this into a new source
            if (sourceNeighbors >= 2 && material == Material3.WATER) {
                BlockState belowState = world.getBlockState(pos.down());
                // Needs a solid floor or a same-material source underneath, so water hanging over
                // air does not become a source.
                if (belowState.getBlock().getMaterial().isSolid()) {
                    newLevel = 0;
                } else if (belowState.getBlock().getMaterial() == material && (Integer) belowState.getValue(LEVEL) == 0) {
                    newLevel = 0;
                }
            }

            // Rising lava is held back: three ticks in four, the next update waits four times
            // longer.
            if (material == Material3.LAVA && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0) {
                delay *= 4;
            }

            if (newLevel == level) {
                placeStill(world, pos, state);
            } else {
                level = newLevel;
                if (newLevel < 0) {
                    world.setAir(pos);
                } else {
                    state = state.withProperty(LEVEL, Integer.valueOf(newLevel));
                    world.setBlockState(pos, state, 2);
                    world.scheduleUpdate(pos, this, delay);
                    world.notifyNeighbors(pos, this);
                }
            }
        } else {
            placeStill(world, pos, state);
        }

        BlockState below = world.getBlockState(pos.down());
        if (canSpreadTo(world, pos.down(), below)) {
            // Lava flowing onto water turns that water into stone and ends the tick without any
            // sideways spread.
            if (material == Material3.LAVA && world.getBlockState(pos.down()).getBlock().getMaterial() == Material3.WATER) {
                world.setBlockState(pos.down(), Blocks.stone.getDefaultState());
                playMixEffects(world, pos.down());
                return;
            }
            // Liquid moving down is stored as falling: a level below 8 is raised by 8, so 2
            // becomes 10.
            if (level >= 8) {
                flowInto(world, pos.down(), below, level);
            } else {
                flowInto(world, pos.down(), below, level + 8);
            }
        } else if (level >= 0 && (level == 0 || blocksFlow(world, pos.down(), below))) {
            Set<Direction2> directions = findFlowDirections(world, pos);
            int sideLevel = level + decay;
            // Falling liquid spreads as level 1. A result of 8 or more, such as level 7 with decay
            // 1, is too thin to spread.
            if (level >= 8) {
                sideLevel = 1;
            }
            if (sideLevel >= 8) {
                return;
            }
            for (Direction2 direction : directions) {
                flowInto(world, pos.offset(direction), world.getBlockState(pos.offset(direction)), sideLevel);
            }
        }
    }

    private void flowInto(World world, BlockPos pos, BlockState state, int level) {
        if (!canSpreadTo(world, pos, state)) {
            return;
        }
        // A displaced non-air block is dropped as an item, except under lava, where it only gets
        // the mix effects.
        if (state.getBlock() != Blocks.air) {
            if (material == Material3.LAVA) {
                playMixEffects(world, pos);
            } else {
                state.getBlock().dropAsItem(world, pos, state, 0);
            }
        }
        world.setBlockState(pos, getDefaultState().withProperty(LEVEL, Integer.valueOf(level)), 3);
    }

    // steps needed from pos to reach a spot where the liquid can fall, searched up to depth 4
    private int distanceToDrop(World world, BlockPos pos, int distance, Direction2 excluded) {
        int best = 1000;
        for (Object element : DirectionPlane.HORIZONTAL) {
            Direction2 direction = (Direction2) element;
            // Skipping the direction the search came from stops it stepping straight back.
            if (direction != excluded) {
                BlockPos next = pos.offset(direction);
                BlockState nextState = world.getBlockState(next);
                // Steps only into open blocks that are not a source of this liquid. A step with
                // open space beneath returns the current depth at once, and 1000 means no drop was
                // found within the depth limit.
                if (!blocksFlow(world, next, nextState)
                        && (nextState.getBlock().getMaterial() != material || (Integer) nextState.getValue(LEVEL) > 0)) {
                    if (!blocksFlow(world, next.down(), nextState)) {
                        return distance;
                    }
                    if (distance < 4) {
                        int found = distanceToDrop(world, next, distance + 1, direction.opposite());
                        if (found < best) {
                            best = found;
                        }
                    }
                }
            }
        }
        return best;
    }

    // horizontal directions with the shortest way down
    private Set<Direction2> findFlowDirections(World world, BlockPos pos) {
        int best = 1000;
        Set<Direction2> directions = EnumSet.noneOf(Direction2.class);
        for (Object element : DirectionPlane.HORIZONTAL) {
            Direction2 direction = (Direction2) element;
            BlockPos next = pos.offset(direction);
            BlockState nextState = world.getBlockState(next);
            if (!blocksFlow(world, next, nextState)
                    && (nextState.getBlock().getMaterial() != material || (Integer) nextState.getValue(LEVEL) > 0)) {
                int distance;
                // A neighbour with open space below scores 0; otherwise the search starts at depth
                // 1, excluding the way back to this block.
                if (blocksFlow(world, next.down(), world.getBlockState(next.down()))) {
                    distance = distanceToDrop(world, next, 1, direction.opposite());
                } else {
                    distance = 0;
                }
                // Keeps every direction tied at the lowest distance: east at 0 and north at 2
                // leaves only east. If no drop is found, every open direction scores 1000 and all
                // are kept.
                if (distance < best) {
                    directions.clear();
                }
                if (distance <= best) {
                    directions.add(direction);
                    best = distance;
                }
            }
        }
        return directions;
    }

    private boolean blocksFlow(World world, BlockPos pos, BlockState state) {
        // The state argument is not read; the check uses the block currently in the world at pos.
        WorldBlock block = world.getBlockState(pos).getBlock();
        if (block instanceof BlockDoor) {
            return true;
        }
        if (block == Blocks.standingSign) {
            return true;
        }
        if (block == Blocks.ladder) {
            return true;
        }
        if (block == Blocks.reeds) {
            return true;
        }
        if (block.material == Material3.PORTAL) {
            return true;
        }
        return block.material.blocksMovement();
    }

    protected int minNeighborLevel(World world, BlockPos pos, int currentMin) {
        int level = getLevelAt((WorldAccess2) world, pos);
        // A negative level means there is no liquid here, so the running minimum is unchanged.
        if (level < 0) {
            return currentMin;
        }
        if (level == 0) {
            sourceNeighbors++;
        }
        // Falling liquid counts as 0 for the minimum but does not add to sourceNeighbors.
        if (level >= 8) {
            level = 0;
        }
        // A currentMin below 0 means no level has been found yet, so the first real level wins.
        return currentMin >= 0 && level >= currentMin ? currentMin : level;
    }

    private boolean canSpreadTo(World world, BlockPos pos, BlockState state) {
        Material3 target = state.getBlock().getMaterial();
        // Liquid never replaces its own material or any lava.
        if (target == material) {
            return false;
        }
        if (target == Material3.LAVA) {
            return false;
        }
        return !blocksFlow(world, pos, state);
    }

    @Override
    public void onAdded(World world, BlockPos pos, BlockState state) {
        // No tick is scheduled when checkMixing returns true.
        if (!checkMixing(world, pos, state)) {
            world.scheduleUpdate(pos, this, getTickDelay(world));
        }
    }
}
