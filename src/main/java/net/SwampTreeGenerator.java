/*
 * Grows an oak tree with a vine-hung canopy whose base may stand in shallow water. generate moves
 * the base down through water, then checks height bounds, the trunk and canopy space, and that the
 * block under the base is grass or dirt. If any check fails it returns false before any block is
 * written. Once all checks pass it writes the block under the base, the canopy leaves, the trunk
 * logs and the vines, in that order, with placeVine extending each vine downward.
 */
package net;

import java.util.Random;

public class SwampTreeGenerator extends AbstractTreeFeature {

    /**
     * Oak log state used for every trunk block.
     */
    private static final BlockState logState = Blocks.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.OAK);
    /**
     * Oak leaves with the decay-check property turned off, used for every canopy block.
     */
    private static final BlockState leavesState = Blocks.LEAVES.getDefaultState().withProperty(LeavesBlock.WOOD_TYPE, WoodType.OAK).withProperty(BlockLeavesDecay.CHECK_DECAY, Boolean.valueOf(false));

    public SwampTreeGenerator() {
        super(false);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        // Trunk height is 5 to 8 blocks.
        int height = random.nextInt(4) + 5;

        // Sink the tree base down through any water below it
        while (world.getBlockState(position.down()).getBlock().getMaterial() == Material3.WATER) {
            position = position.down();
        }

        boolean canGrow = true;

        // The base must be at y 1 or higher, so the ground block below it is at y 0 or higher.
        if (position.getY() < 1) {
            return false;
        }
        // Example: a base at y 248 with height 8 gives 257, so the tree is rejected.
        if (position.getY() + height + 1 > 256) {
            return false;
        }

        // Check that the space for trunk and canopy is free
        for (int y = position.getY(); y <= position.getY() + 1 + height; y++) {
            int radius = 0;
            if (y == position.getY()) {
                radius = 0;
            }
            // Only the three highest checked layers, base+height-1 to base+height+1, are scanned
            // as a 7 by 7 square; every lower layer checks just the trunk column.
            if (y >= position.getY() + 1 + height - 2) {
                radius = 3;
            }

            MutablePos mutablePos = new MutablePos();

            // With canGrow in the loop conditions, a layer's scan ends once it is false, and later
            // layers then read no blocks.
            for (int x = position.getX() - radius; x <= position.getX() + radius && canGrow; x++) {
                for (int z = position.getZ() - radius; z <= position.getZ() + radius && canGrow; z++) {
                    if (y >= 0 && y < 256) {
                        WorldBlock block = world.getBlockState(mutablePos.setPosition(x, y, z)).getBlock();
                        // Air and leaves never stop the tree.
                        if (block.getMaterial() != Material3.AIR && block.getMaterial() != Material3.LEAVES) {
                            if (block != Blocks.WATER && block != Blocks.FLOWING_WATER) {
                                canGrow = false;
                            } else if (y > position.getY()) {
                                // Water is only allowed at or below the base
                                canGrow = false;
                            }
                        }
                    } else {
                        // Any checked layer outside 0 to 255 fails the whole check.
                        canGrow = false;
                    }
                }
            }
        }

        if (!canGrow) {
            return false;
        }

        WorldBlock ground = world.getBlockState(position.down()).getBlock();
        if (ground != Blocks.grass && ground != Blocks.DIRT) {
            return false;
        }
        if (position.getY() >= 256 - height - 1) {
            return false;
        }

        setDirtAt(world, position.down());

        // Canopy
        for (int y = position.getY() - 3 + height; y <= position.getY() + height; y++) {
            int layer = y - (position.getY() + height);
            // Integer division truncates toward zero, so layers -3, -2, -1 and 0 get radii 3, 3, 2
            // and 2: two 7 by 7 layers under two 5 by 5 layers.
            int radius = 2 - layer / 2;

            for (int x = position.getX() - radius; x <= position.getX() + radius; x++) {
                int dx = x - position.getX();

                for (int z = position.getZ() - radius; z <= position.getZ() + radius; z++) {
                    int dz = z - position.getZ();

                    // Corners are left out on the top layer and randomly below it
                    if (Math.abs(dx) != radius || Math.abs(dz) != radius || random.nextInt(2) != 0 && layer != 0) {
                        BlockPos leafPos = new BlockPos(x, y, z);
                        // Full blocks already there are kept, and anything else is replaced by
                        // leaves.
                        if (!world.getBlockState(leafPos).getBlock().isFullBlock()) {
                            setBlock(world, leafPos, leavesState);
                        }
                    }
                }
            }
        }

        // Trunk
        for (int h = 0; h < height; h++) {
            WorldBlock block = world.getBlockState(position.up(h)).getBlock();
            if (block.getMaterial() == Material3.AIR || block.getMaterial() == Material3.LEAVES || block == Blocks.FLOWING_WATER || block == Blocks.WATER) {
                setBlock(world, position.up(h), logState);
            }
        }

        // Vines hanging from the canopy
        for (int y = position.getY() - 3 + height; y <= position.getY() + height; y++) {
            int layer = y - (position.getY() + height);
            int radius = 2 - layer / 2;
            MutablePos mutablePos = new MutablePos();

            for (int x = position.getX() - radius; x <= position.getX() + radius; x++) {
                for (int z = position.getZ() - radius; z <= position.getZ() + radius; z++) {
                    mutablePos.setPosition(x, y, z);

                    if (world.getBlockState(mutablePos).getBlock().getMaterial() == Material3.LEAVES) {
                        BlockPos west = mutablePos.west();
                        BlockPos east = mutablePos.east();
                        BlockPos north = mutablePos.north();
                        BlockPos south = mutablePos.south();

                        // Each side draws from random before its air check, so every leaf block
                        // uses four draws; the vine gets the side facing back toward the leaf, so
                        // a vine west of the leaf gets EAST.
                        if (random.nextInt(4) == 0 && world.getBlockState(west).getBlock().getMaterial() == Material3.AIR) {
                            placeVine(world, west, VineBlock.EAST);
                        }

                        if (random.nextInt(4) == 0 && world.getBlockState(east).getBlock().getMaterial() == Material3.AIR) {
                            placeVine(world, east, VineBlock.WEST);
                        }

                        if (random.nextInt(4) == 0 && world.getBlockState(north).getBlock().getMaterial() == Material3.AIR) {
                            placeVine(world, north, VineBlock.SOUTH);
                        }

                        if (random.nextInt(4) == 0 && world.getBlockState(south).getBlock().getMaterial() == Material3.AIR) {
                            placeVine(world, south, VineBlock.NORTH);
                        }
                    }
                }
            }
        }

        return true;
    }

    private void placeVine(World world, BlockPos pos, BooleanOption property) {
        BlockState vineState = Blocks.VINE.getDefaultState().withProperty(property, Boolean.valueOf(true));
        setBlock(world, pos, vineState);
        // Example: with ten air blocks below pos the loop places four more, giving a five-block
        // vine; it stops sooner at the first non-air block.
        int length = 4;
        BlockPos below = pos.down();

        // Let the vine hang down through air, at most four more blocks
        while (world.getBlockState(below).getBlock().getMaterial() == Material3.AIR && length > 0) {
            setBlock(world, below, vineState);
            below = below.down();
            length--;
        }
    }
}
