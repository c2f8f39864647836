/*
 * Base plant block that needs a supporting block directly below it and removes itself when that
 * support is gone. Placement checks isSupportingBlock through canPlaceBlockAt, while neighbor
 * changes and random ticks both go through checkAndDropBlock and canPlaceAt. Subclasses change the
 * allowed soils by overriding isSupportingBlock, or override canPlaceAt to change the whole
 * survival test.
 */
package net;

import java.util.Random;

public class BlockBush extends WorldBlock {
	protected BlockBush() {
		this(Material3.ORE);
	}

	protected BlockBush(final Material3 material) {
		this(material, material.getMapColor());
	}

	protected BlockBush(final Material3 material, final ColorCode mapColor) {
		super(material, mapColor);
		// Ticking is switched on so that updateTick re-checks support even when no neighbor update
		// arrives.
		setTicking(true);
		float size = 0.2f;
		// With size 0.2 the box spans 0.3 to 0.7 on X and Z and is 0.6 high.
		setBlockBounds(0.5f - size, 0.0f, 0.5f - size, 0.5f + size, size * 3.0f, 0.5f + size);
		setCreativeTab(ItemType.SHIELD);
	}

	@Override
	public boolean canPlaceBlockAt(final World world, final BlockPos pos) {
		return super.canPlaceBlockAt(world, pos) && isSupportingBlock(world.getBlockState(pos.down()).getBlock());
	}

	protected boolean isSupportingBlock(final WorldBlock block) {
		return block == Blocks3.grass || block == Blocks3.DIRT || block == Blocks3.FARMLAND;
	}

	@Override
	public void neighborChanged(final World world, final BlockPos pos, final BlockState state, final WorldBlock neighbor) {
		super.neighborChanged(world, pos, state, neighbor);
		checkAndDropBlock(world, pos, state);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
		checkAndDropBlock(world, pos, state);
	}

	protected void checkAndDropBlock(final World world, final BlockPos pos, final BlockState state) {
		if (!canPlaceAt(world, pos, state)) {
			// XOR of equal values is 0, so 0 is the last dropBlock argument; drops are spawned
			// before the block is cleared.
			dropBlock(world, pos, state, 0x7A ^ 0x7A);
			// The block is replaced with air using flag 0x5 ^ 0x6, which is 3.
			world.setBlockState(pos, Blocks3.AIR.getDefaultState(), 0x5 ^ 0x6);
		}
	}

	public boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state) {
		return isSupportingBlock(world.getBlockState(pos.down()).getBlock());
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos pos, final BlockState state) {
		return null;
	}

	@Override
	public boolean isFullSize() {
		// An empty string has length 0, so this always returns false.
		return "".length() != 0;
	}

	@Override
	public boolean isSolidOnAllSides() {
		return "".length() != 0;
	}

	@Override
	public RenderLayer getRenderLayer() {
		return RenderLayer.CUTOUT;
	}
}
