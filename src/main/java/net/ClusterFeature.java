package net;

import java.util.Random;

public class ClusterFeature extends Feature2 {
	private final WorldBlock block;
	private final int height;

	public ClusterFeature(WorldBlock blockIn, int heightIn) {
		super(false);
		this.block = blockIn;
		this.height = heightIn;
	}

	/**
	 * Generates a feature.
	 * 
	 * @param builder       The world we are placing the feature in.
	 * @param random        Randomizer used in order to place the blocks.
	 * @param blockposition The position used in order to place the feature.
	 */
	@Override
	public boolean generate(World builder, Random random, BlockPos blockposition) {
		// Walk down until a ground block the cluster can rest on is found
		while (blockposition.getY() > 3) {
			if (!builder.isAirBlock(blockposition.down())) {
				WorldBlock ground = builder.getBlockState(blockposition.down()).getBlock();

				if (ground == Blocks2.FIRST_BLOCK || ground == Blocks2.SECOND_BLOCK || ground == Blocks2.STONE) {
					break;
				}
			}

			blockposition = blockposition.down();
		}

		// The walk found no ground above y=3.
		if (blockposition.getY() <= 3) {
			return false;
		}

		int j = this.height;

		// j never changes, so there are either three blobs or none. A negative height still
		// returns true.
		for (int i = 0; j >= 0 && i < 3; ++i) {
			int k = j + random.nextInt(2);
			int l = j + random.nextInt(2);
			int i1 = j + random.nextInt(2);
			// f is the mean half-extent plus 0.5. For j=0 it ranges from 0.5 to 1.5.
			float f = (k + l + i1) * 0.333F + 0.5F;

			for (BlockPos blockpos : BlockPos.getAllInBox(blockposition.add(-k, -l, -i1),
					blockposition.add(k, l, i1))) {
				if (blockpos.distanceSq(blockposition) <= (f * f)) {
					builder.setBlockState(blockpos, this.block.getDefaultState(), 4);
				}
			}

			// Each step moves the next blob by -(j+1) to j on X and Z, and down 0 or 1.
			blockposition = blockposition.add(-(j + 1) + random.nextInt(2 + j * 2), 0 - random.nextInt(2),
					-(j + 1) + random.nextInt(2 + j * 2));
		}

		return true;
	}
}
