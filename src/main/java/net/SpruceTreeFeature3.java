/*
 * Grows a spruce-style tree with a log trunk and a cone of leaves around its upper part. A first
 * pass checks that the trunk column and the crown volume hold only replaceable blocks inside the
 * 0..255 height range. Next it turns the ground into dirt and lays leaf layers from the top down.
 * Logs go in last, so they overwrite any leaves in the trunk column.
 */
package net;

import java.util.Random;

public class SpruceTreeFeature3 extends AbstractTreeFeature {
    private static final BlockState LOG_STATE = Blocks2.LOG_BLOCK.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.SPRUCE);
    private static final BlockState LEAVES_STATE = Blocks2.LEAVES_BLOCK.getDefaultState().withProperty(BlockNewLeaves.VARIANT, WoodType.SPRUCE).withProperty(BlockLeavesDecay.PERSISTENT, false);

    public SpruceTreeFeature3() {
        super(false);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        // Total height is 7..11.
        int height = random.nextInt(5) + 7;
        // Height offset where leaves begin, either height-3 or height-4; for example, height 9
        // gives 6 or 5.
        int bareTrunk = height - random.nextInt(2) - 3;
        Entity2[] probes = getProbes();
        // Widest leaf radius is 1..(height-bareTrunk+1); with height 9 and bareTrunk 6, this is
        // nextInt(4)+1, so 1..4.
        int maxRadius = 1 + random.nextInt(height - bareTrunk + 1);
        boolean clear = true;
        if (probes == null) {
            return (origin.getY() & 1) != 0;
        }
        // Rejects any tree that would start below y=1 or reach above y=256.
        if (origin.getY() < 1 || origin.getY() + height + 1 > 256) {
            return false;
        }

        // Layers below bareTrunk check only the trunk column at radius 0; higher layers check a
        // square of maxRadius.
        for (int y = origin.getY(); y <= origin.getY() + 1 + height && clear; ++y) {
            int radius = 0;
            if (y - origin.getY() >= bareTrunk) {
                radius = maxRadius;
            }

            // A single mutable position is reused for every lookup in this layer.
            MutablePos cursor = new MutablePos();

            for (int x = origin.getX() - radius; x <= origin.getX() + radius && clear; ++x) {
                for (int z = origin.getZ() - radius; z <= origin.getZ() + radius && clear; ++z) {
                    if (y >= 0 && y < 256) {
                        if (!isReplaceable(world.getBlockState(cursor.setPosition(x, y, z)).getBlock())) {
                            clear = false;
                        }
                    } else {
                        clear = false;
                    }
                }
            }
        }

        if (!clear) {
            return false;
        }

        WorldBlock ground = world.getBlockState(origin.below()).getBlock();
        // The ground must be one of the two base blocks, with room left above for height+1 blocks.
        if ((ground == Blocks2.BASE_BLOCK || ground == Blocks2.ALT_BASE_BLOCK) && origin.getY() < 256 - height - 1) {
            this.setDirtAt(world, origin.below());
            // Starting at radius 0 makes the top layer a single leaf block.
            int radius = 0;

            for (int y = origin.getY() + height; y >= origin.getY() + bareTrunk; --y) {
                for (int x = origin.getX() - radius; x <= origin.getX() + radius; ++x) {
                    int dx = x - origin.getX();

                    for (int z = origin.getZ() - radius; z <= origin.getZ() + radius; ++z) {
                        int dz = z - origin.getZ();
                        // leave out the corners of each leaf layer
                        if (Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) {
                            BlockPos pos = new BlockPos(x, y, z);
                            WorldBlock block = world.getBlockState(pos).getBlock();
                            // Leaves replace only non-opaque blocks, so solid terrain is kept.
                            if (!block.isOpaque()) {
                                this.setBlock(world, pos, LEAVES_STATE);
                            }
                        }
                    }
                }

                // Radius widens by one per layer going down, up to maxRadius, except right after
                // the layer at bareTrunk+1, where it narrows by one. Height 9, bareTrunk 6 and
                // maxRadius 2 give radii 0, 1, 2, 1 for offsets 9, 8, 7, 6.
                if (radius >= 1 && y == origin.getY() + bareTrunk + 1) {
                    --radius;
                } else if (radius < maxRadius) {
                    ++radius;
                }
            }

            // Logs fill offsets 0..height-2, replacing only empty or foliage-colored blocks, so
            // the top two leaf layers stay leaves.
            for (int offset = 0; offset < height - 1; ++offset) {
                WorldBlock block = world.getBlockState(origin.up(offset)).getBlock();
                if (block.getMapColor() == Material3.EMPTY || block.getMapColor() == Material3.FOLIAGE) {
                    this.setBlock(world, origin.up(offset), LOG_STATE);
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
