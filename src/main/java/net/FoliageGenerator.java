/*
 * Shared support for tree generators: it rolls a tree height, checks that a site has room and
 * soil, and stamps flat layers of leaves. place runs the space check before the soil check, so
 * checkPosition is called on the soil only once the volume is known to be free. Both leaf methods
 * write leafState only into cells whose block maps to AIR or LEAVES, leaving any other block as it
 * is.
 */
package net;

import java.util.Random;

public abstract class FoliageGenerator extends AbstractTreeFeature
{
	protected final int baseRadius;

	protected final BlockState trunkState;

	protected final BlockState leafState;

	protected int height;

	public FoliageGenerator(boolean notify, int radius, int h, BlockState trunk, BlockState leaf) {
		super(notify);
		baseRadius = radius;
		height = h;
		trunkState = trunk;
		leafState = leaf;
	}

	/**
	 * The result is baseRadius plus 0 to 2, plus 0 to height minus 1 when height exceeds 1; for
	 * example, baseRadius 4 and height 3 give 4 to 8.
	 */
	protected int rollHeight(Random rand) {
		int result = rand.nextInt(3) + baseRadius;

		if ( height > 1 ) {
			result += rand.nextInt(height);
		}

		return result;
	}

	// Checks that every block the tree would occupy can be replaced
	private boolean isValidPosition(World world, BlockPos pos, int height) {
		boolean valid = true;

		// A tree needs at least one layer of the world beneath its base.
		if ( pos.getY() < 1 ) {
			return false;
		}

		// The top, y plus height plus 1, must stay within 256; for example, y 250 with height 6
		// gives 257, which fails.
		if ( pos.getY() + height + 1 > 256 ) {
			return false;
		}

		// Layers run from the base to one above height, and the base layer scans only a 3×3 area.
		for (int dy = 0; dy <= 1 + height; dy++) {
			int range = 2;

			if ( dy == 0 ) {
				range = 1;
			} else if ( dy >= 1 + height - 2 ) {
				range = 2;
			}

			// Once a block is not replaceable, valid stays false and these inner loops stop,
			// though the outer layer loop keeps counting.
			for (int dx = -range; dx <= range && valid; dx++) {
				for (int dz = -range; dz <= range && valid; dz++) {
					if ( pos.getY() + dy < 0 || pos.getY() + dy >= 256 || !isReplaceable(world.getBlockState(pos.add(dx, dy, dz)).getBlock()) ) {
						valid = false;
					}
				}
			}
		}

		return valid;
	}

	/**
	 * Grass or dirt must lie directly below and y must be at least 2; only then is checkPosition
	 * called on the 2×2 soil patch and true returned.
	 */
	private boolean isValidBase(BlockPos pos, World world) {
		BlockPos below = pos.down();
		WorldBlock block = world.getBlockState(below).getBlock();

		if ( block == Blocks2.GRASS || block == Blocks2.DIRT ) {
			if ( pos.getY() >= 2 ) {
				checkPosition(world, below);
				checkPosition(world, below.north());
				checkPosition(world, below.east());
				checkPosition(world, below.east().north());
				return 0 < 1;
			}

			return 0 < 0;
		}

		return 0 < 0;
	}

	/**
	 * Short-circuit order means the soil is touched only after the space check passes.
	 */
	protected boolean place(World world, Random rand, BlockPos pos, int height) {
		return isValidPosition(world, pos, height) && isValidBase(pos, world);
	}

	// The disk is centred between four blocks, so each cell is tested against all four neighbouring centres
	protected void placeLeafDisk(World world, BlockPos pos, int radius) {
		int radiusSquared = radius * radius;

		// Both ranges run one past radius on the positive side so the offset centres can reach the
		// far edge; for example, radius 1 spans -1 to 2.
		for (int dx = -radius; dx <= radius + 1; dx++) {
			for (int dz = -radius; dz <= radius + 1; dz++) {
				int difx = dx - 1;
				int difz = dz - 1;
				// The centres tried in turn are offsets (0,0), (1,1), (0,1) and (1,0), and the
				// last sum computed decides; for example, radius 1 and cell (2,1) give 5, then 1,
				// which passes.
				int sumsq = dx * dx + dz * dz;

				if ( sumsq > radiusSquared ) {
					sumsq = difx * difx + difz * difz;

					if ( sumsq > radiusSquared ) {
						sumsq = dx * dx + difz * difz;

						if ( sumsq > radiusSquared ) {
							sumsq = difx * difx + dz * dz;
						}
					}
				}

				if ( sumsq <= radiusSquared ) {
					BlockPos position = pos.add(dx, 0, dz);
					BlockState state = world.getBlockState(position);
					Material3 material = state.getBlock().getMapColor();

					if ( material == Material3.AIR || material == Material3.LEAVES ) {
						setBlock(world, position, leafState);
					}
				}
			}
		}
	}

	/**
	 * A disk centred on pos; radius 2 covers 13 cells.
	 */
	protected void placeLeafCircle(World world, BlockPos pos, int radius) {
		int radiusSquared = radius * radius;

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				if ( dx * dx + dz * dz <= radiusSquared ) {
					BlockPos position = pos.add(dx, 0, dz);
					WorldBlock block = world.getBlockState(position).getBlock();
					Material3 material = block.getMapColor();

					if ( material == Material3.AIR || material == Material3.LEAVES ) {
						setBlock(world, position, leafState);
					}
				}
			}
		}
	}

}
