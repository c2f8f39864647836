/*
 * Builds a small stepped mound on the ground. It walks down from the start through air (and plants
 * when markers is present), requires dirt or grass at the landing spot, and places the primary
 * block one above it. Around that block it fills three layers of the secondary block. Each layer
 * is a square whose half-width shrinks by one per level, and only positions holding non-opaque
 * blocks are filled.
 */
package net;

import java.util.Random;

public class OreClusterFeature extends AbstractTreeFeature {

	private final BlockState primaryBlock;
	private final BlockState secondaryBlock;

	public OreClusterFeature(BlockState primaryBlock, BlockState secondaryBlock) {
		super(false);
		this.primaryBlock = primaryBlock;
		this.secondaryBlock = secondaryBlock;
	}

	@Override
	public boolean generate(World world, Random rand, BlockPos pos) {
		Marker[] markers = Feature2.getStrings();

		// walk down through air and plants
		WorldBlock block = world.getBlockState(pos).getBlock();
		while (block.getMapColor() == Material3.AIR || markers != null && block.getMapColor() == Material3.PLANT) {
			if (markers != null) {
				// Stops at height 0 so the downward walk cannot leave the world through a column
				// of air.
				if (pos.getY() <= 0) {
					break;
				}
				pos = pos.down();
			}
			block = world.getBlockState(pos).getBlock();
		}

		if (markers != null) {
			block = world.getBlockState(pos).getBlock();
			if (block != Blocks3.DIRT && block != Blocks3.GRASS_BLOCK) {
				// With no dirt or grass below, the call still reports success but places nothing.
				return true;
			}

			pos = pos.up();
			this.setBlock(world, pos, this.primaryBlock);
		}

		for (int y = pos.getY(); y <= pos.getY() + 2; ++y) {
			// Half-width per layer: the base layer gets 2 (5x5), the next gets 1 (3x3) and the top
			// gets 0 (a single block).
			int radius = 2 - (y - pos.getY());

			for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
				int xOffset = x - pos.getX();
				for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
					int zOffset = z - pos.getZ();

					// corners are filled only at random
					if (Math.abs(xOffset) != radius || markers != null && Math.abs(zOffset) != radius || rand.nextInt(2) != 0) {
						BlockPos blockPos = new BlockPos(x, y, z);

						if (!world.getBlockState(blockPos).getBlock().isOpaque()) {
							this.setBlock(world, blockPos, this.secondaryBlock);
						}
					}
				}
			}
		}

		return true;
	}
}
