/*
 * Thin full-width plant that must rest on still water, with fixed map and tint colors. Survival
 * uses an overridden canPlaceAt rather than the inherited soil check. Boats get no collision boxes
 * from it, while other entities collide with a box built from its bounds.
 */
package net;

import java.util.List;

public class FlatPlantBlock extends BlockBush {
	protected FlatPlantBlock() {
		super();
		float size = 0.5f;
		float height = 0.015625f;
		// The box covers the whole block width and is only 0.015625 high.
		setBlockBounds(0.5f - size, 0.0f, 0.5f - size, 0.5f + size, height, 0.5f + size);
		setCreativeTab(ItemType.SHIELD);
	}

	@Override
	public void addCollisionBoxes(
		World world,
		BlockPos pos,
		BlockState state,
		AxisAlignedBB mask,
		List boxes,
		final Entity2 entity
	) {
		// Boats pass straight through; every other entity uses the inherited collision boxes.
		if (entity instanceof Boat) {
			return;
		}
		super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
		// The bounds are offset to world coordinates; for pos (10, 64, 5) the box runs from (10,
		// 64, 5) to (11, 64.015625, 6).
		return new AxisAlignedBB(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + maxY, pos.getZ() + maxZ);
	}

	@Override
	public int getMapColor2() {
		return 7455580;
	}

	@Override
	public int getMapColorForState(final BlockState state) {
		return 7455580;
	}

	@Override
	public int getColorMultiplier(final WorldAccess2 world, final BlockPos pos, final int renderPass) {
		return 2129968;
	}

	@Override
	protected boolean isSupportingBlock(final WorldBlock block) {
		// Only canPlaceBlockAt still uses this test; tick and neighbor checks use canPlaceAt
		// below.
		return block == Blocks3.WATER;
	}

	// Stays only inside the height limits, on a WATER-material block below whose LEVEL value is 0.
	@Override
	public boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state) {
		if (pos.getY() >= 0 && pos.getY() < 256) {
			final BlockState below = world.getBlockState(pos.down());
			// The LEVEL value is cast to Integer, so the block below must carry that property.
			return below.getBlock().getMaterial() == Material3.WATER && (Integer) below.get(BaseBlock.LEVEL) == 0;
		}
		return false;
	}

	@Override
	public int getLightOpacity(final BlockState state) {
		return 0;
	}
}
