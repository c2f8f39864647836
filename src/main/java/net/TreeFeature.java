/*
 * Generates a large tree: once place succeeds for a rolled height, it puts a leaf crown on top,
 * grows side branches with small leaf clusters down the upper half, then fills a 2x2 trunk whose
 * outer faces get random vines. If place returns false nothing else is placed and generate returns
 * false.
 */
package net;

import java.util.Random;

public class TreeFeature extends FoliageGenerator {
    public TreeFeature(boolean notifyBlocks, int baseRadius, int height, BlockState trunkState, BlockState leafState) {
        super(notifyBlocks, baseRadius, height, trunkState, leafState);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.rollHeight(random);

        if (!this.place(world, random, pos, height)) {
            return false;
        } else {
            this.placeCrown(world, pos.up(height), 2);

            // side branches with small leaf layers along the upper half of the trunk
            for (int top = pos.getY() + height - 2 - random.nextInt(4); top > pos.getY() + height / 2; top -= 2 + random.nextInt(4)) {
                float yaw = random.nextFloat() * 3.14159265359F * 2.0F;
                int posX = pos.getX() + (int) (0.5F + MathUtils.cos(yaw) * 4.0F);
                int posZ = pos.getZ() + (int) (0.5F + MathUtils.sin(yaw) * 4.0F);

                for (int xOffset = 0; xOffset < 5; ++xOffset) {
                    posX = pos.getX() + (int) (1.5F + MathUtils.cos(yaw) * (float) xOffset);
                    posZ = pos.getZ() + (int) (1.5F + MathUtils.sin(yaw) * (float) xOffset);
                    // Offsets 0 to 4 along the random angle rise by xOffset / 2, giving heights
                    // top-3, top-3, top-2, top-2, top-1; posX and posZ end at the offset-4 block,
                    // where the leaves go.
                    this.setBlock(world, new BlockPos(posX, top - 3 + xOffset / 2, posZ), this.trunkState);
                }

                int layers = 1 + random.nextInt(2);
                int yPos = top;

                for (int layerY = top - layers; layerY <= yPos; ++layerY) {
                    int yOffset = layerY - yPos;
                    // Radius is 1 - yOffset, so with two layers the rows at top-2, top-1 and top
                    // get radii 3, 2 and 1.
                    this.placeLeafCircle(world, new BlockPos(posX, layerY, posZ), 1 - yOffset);
                }
            }

            // 2x2 trunk with vines on its outer faces
            for (int i = 0; i < height; ++i) {
                BlockPos trunkPos = pos.up(i);
                if (canReplace(world.getBlockState(trunkPos).getBlock())) {
                    this.setBlock(world, trunkPos, this.trunkState);
                    // The lowest block of each column gets no vines.
                    if (i > 0) {
                        this.placeVine(world, random, trunkPos.west(), VineBlock.EAST);
                        this.placeVine(world, random, trunkPos.north(), VineBlock.SOUTH);
                    }
                }

                // The other three columns stop one block short, so only the column at pos reaches
                // height - 1.
                if (i < height - 1) {
                    BlockPos plantPos = trunkPos.east();
                    if (canReplace(world.getBlockState(plantPos).getBlock())) {
                        this.setBlock(world, plantPos, this.trunkState);
                        if (i > 0) {
                            this.placeVine(world, random, plantPos.east(), VineBlock.WEST);
                            this.placeVine(world, random, plantPos.north(), VineBlock.SOUTH);
                        }
                    }

                    plantPos = trunkPos.south().east();
                    if (canReplace(world.getBlockState(plantPos).getBlock())) {
                        this.setBlock(world, plantPos, this.trunkState);
                        if (i > 0) {
                            this.placeVine(world, random, plantPos.east(), VineBlock.WEST);
                            this.placeVine(world, random, plantPos.south(), VineBlock.NORTH);
                        }
                    }

                    plantPos = trunkPos.south();
                    if (canReplace(world.getBlockState(plantPos).getBlock())) {
                        this.setBlock(world, plantPos, this.trunkState);
                        if (i > 0) {
                            this.placeVine(world, random, plantPos.west(), VineBlock.EAST);
                            this.placeVine(world, random, plantPos.south(), VineBlock.NORTH);
                        }
                    }
                }
            }

            return true;
        }
    }

    private void placeVine(World world, Random random, BlockPos pos, BooleanOption option) {
        // nextInt(3) > 0 gives each vine a two-in-three chance, and a vine is only set into air.
        if (random.nextInt(3) > 0) {
            if (world.isAirBlock(pos)) {
                this.setBlock(world, pos, Blocks2.VINE.getDefaultState().withProperty(option, true));
            }
        }
    }

    private void placeCrown(World world, BlockPos pos, int height) {
        int ay = -2;

        while (ay <= 0) {
            // Disk size grows downward: with height 2, ay values -2, -1 and 0 give sizes 5, 4 and
            // 3, so the widest layer is two blocks below pos.
            this.placeLeafDisk(world, pos.up(ay), height + 1 - ay);
            ++ay;
        }

    }
}
