/*
 * Places a spruce tree in three passes. It first checks that every block in a column, widening to
 * a square above the lowest rows, has one of two accepted map colors. It then checks the ground
 * block below the base. Finally it lays leaf rings from the top downward and then a log trunk.
 */
package net;

import java.util.Random;

public class SpruceTreeFeature2 extends AbstractTreeFeature {
	private static final BlockState spruceLogState = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE,
			WoodType.SPRUCE);
	private static final BlockState spruceLeavesState = (Blocks2.LEAVES.getDefaultState())
			.withProperty(BlockNewLeaves.VARIANT, WoodType.SPRUCE).withProperty(BlockLeavesDecay.CHECK_DECAY, false);

	public SpruceTreeFeature2(boolean notifyuser) {
		super(notifyuser);
	}

	@Override
	public boolean generate(final World worldIn, Random rand, final BlockPos baseposition) {
		// height is 6 to 9; i is 1 or 2 base rows that are checked at radius 0; j counts the leaf
		// layers below the top; k is the maximum leaf radius, 2 or 3.
		int height = rand.nextInt(4) + 6;
		int i = 1 + rand.nextInt(2);
		int j = (height - i);
		int k = 2 + rand.nextInt(2);
		boolean flag = true;

		if (baseposition.getY() >= 1 && baseposition.getY() + height + 1 <= 256) {
			for (int l = baseposition.getY(); l <= baseposition.getY() + 1 + height; ++l) {
				int i1 = 1;

				if (l - baseposition.getY() < i) {
					i1 = 0;
				} else {
					i1 = k;
				}

				MutablePos mutablePos = new MutablePos();

				for (int j1 = baseposition.getX() - i1; j1 <= baseposition.getX() + i1 && flag; ++j1) {
					for (int k1 = baseposition.getZ() - i1; k1 <= baseposition.getZ() + i1 && flag; ++k1) {
						if (l >= 0 && l < 256) {
							WorldBlock block = worldIn.getBlockState(mutablePos.setPosition(j1, l, k1)).getBlock();

							if (block.getMapColor() != Material3.MATERIAL_A
									&& block.getMapColor() != Material3.MATERIAL_B) {
								flag = false;
							}
						} else {
							flag = false;
						}
					}
				}
			}

			if (!flag) {
				return false;
			} else {
				WorldBlock block1 = worldIn.getBlockState(baseposition.down()).getBlock();

				if ((block1 == Blocks2.FIRST_BLOCK || block1 == Blocks2.SECOND_BLOCK
						|| block1 == Blocks2.THIRD_BLOCK)
						&& baseposition.getY() < 256 - height - 1) {
					placeBase(worldIn, baseposition.down());
					int l2 = rand.nextInt(2);
					int i3 = 1;
					int k3 = 0;

					// Each layer the radius l2 grows by one until it reaches i3, then falls back
					// to k3, and i3 grows up to k. For example, starting at l2=0, the radii run 1,
					// 0, 1, 2, 1.
					for (int j4 = 0; j4 <= j; ++j4) {
						int k4 = baseposition.getY() + height - j4;

						for (int l1 = baseposition.getX() - l2; l1 <= baseposition.getX() + l2; ++l1) {
							int i2 = l1 - baseposition.getX();

							for (int j2 = baseposition.getZ() - l2; j2 <= baseposition.getZ() + l2; ++j2) {
								int k2 = j2 - baseposition.getZ();

								// The corners of each square are left out, except when the radius
								// is 0.
								if (Math.abs(i2) != l2 || Math.abs(k2) != l2 || l2 <= 0) {
									BlockPos blockpos = new BlockPos(l1, k4, j2);

									if (!worldIn.getBlockState(blockpos).getBlock().isOpaque()) {
										setBlock(worldIn, blockpos, spruceLeavesState);
									}
								}
							}
						}

						if (l2 >= i3) {
							l2 = k3;
							k3 = 1;
							++i3;

							if (i3 > k) {
								i3 = k;
							}
						} else {
							++l2;
						}
					}

					// The trunk is 0 to 2 blocks shorter than height, and logs only replace blocks
					// with an accepted map color.
					int l3 = rand.nextInt(3);

					for (int l4 = 0; l4 < height - l3; ++l4) {
						WorldBlock block2 = worldIn.getBlockState(baseposition.up(l4)).getBlock();

						if (block2.getMapColor() == Material3.MATERIAL_A
								|| block2.getMapColor() == Material3.MATERIAL_B) {
							setBlock(worldIn, baseposition.up(l4), spruceLogState);
						}
					}

					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}
}
