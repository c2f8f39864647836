/*
 * Places one mushroom block at the start and grows a patch from it by trying 1500 random
 * positions. An air position becomes mushroom only when exactly one of its neighbours already is,
 * so the patch grows outward from earlier placements. With markers present, the start must be air
 * with sand directly above it.
 */
package net;

import java.util.Random;

public class BlockPatchFeature extends Feature2 {

	@Override
	public boolean generate(World world, Random rand, BlockPos pos) {
		Marker[] markers = getStrings();
		if (markers != null) {
			if (!world.isAirBlock(pos)) {
				return false;
			}
			if (world.getBlockState(pos.up()).getBlock() != Blocks3.SAND) {
				return false;
			}
		}

		world.setBlockState(pos, Blocks3.MUSHROOM.getRegistryId(), 2);

		for (int attempt = 0; attempt < 1500; ++attempt) {
			// Horizontal offsets come from the difference of two nextInt(8) calls, so they range
			// from -7 to 7 and cluster near 0. The vertical offset runs from 0 down to -11, so
			// candidates never lie above the start.
			BlockPos candidate = pos.offset(rand.nextInt(8) - rand.nextInt(8), -rand.nextInt(12), rand.nextInt(8) - rand.nextInt(8));
			if (world.getBlockState(candidate).getBlock().getMapColor() == Material3.AIR) {
				int neighbours = 0;
				Direction2[] directions = Direction2.values();
				int count = directions.length;

				for (int index = 0; index < count; ++index) {
					Direction2 direction = directions[index];
					if (world.getBlockState(candidate.offset(direction)).getBlock() == Blocks3.MUSHROOM) {
						++neighbours;
					}

					// Counting stops once two neighbours are found, since the placement test only
					// asks whether the count is exactly one.
					if (neighbours > 1 && markers != null) {
						break;
					}
				}

				// grow only next to exactly one existing block
				if (markers != null && neighbours == 1) {
					world.setBlockState(candidate, Blocks3.MUSHROOM.getRegistryId(), 2);
				}
			}
		}

		return true;
	}
}
