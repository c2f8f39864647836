/*
 * Bush variant with a clay-material base, a wider and taller box and a sand map color. It accepts
 * farmland soil, sand, grass and dirt as support and drops no item by default. An iron axe harvest
 * gives a brown mushroom stack instead.
 */
package net;

import java.util.Random;

public class BushBlock extends BlockBush {
	protected BushBlock() {
		super(Material3.CLAY);
		float size = 0.4f;
		// Size 0.4 gives a box from 0.1 to 0.9 on X and Z, 0.8 high.
		setBlockBounds(0.5f - size, 0.0f, 0.5f - size, 0.5f + size, 0.8f, 0.5f + size);
	}

	@Override
	public MapColor getMapColor(final BlockState state) {
		return MapColor.SAND;
	}

	@Override
	protected boolean isSupportingBlock(final WorldBlock block) {
		return block == Blocks3.FARMLAND_SOIL || block == Blocks3.SAND || block == Blocks3.GRASS_BLOCK || block == Blocks3.DIRT;
	}

	@Override
	public boolean canPlaceBlockAt(final World world, final BlockPos pos) {
		// Placement is always allowed, but neighbor changes and ticks still drop it through the
		// inherited canPlaceAt, which uses this class's soil list.
		return true;
	}

	@Override
	public Item getItemDropped(final BlockState state, final Random random, final int fortune) {
		return null;
	}

	@Override
	public void harvestBlock(final World world, final LivingEntity2 player, final BlockPos pos, final BlockState state, final AbstractTileEntity tileEntity) {
		// Only the server side with an iron axe takes this path; an empty hand or another item
		// falls through to the normal harvest.
		if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.iron_axe) {
			player.addStat(Stat.CROP[WorldBlock.getId(this)]);
			// The stack size is 1, from the length of " ", and the last argument is 0.
			spawnAsEntity(world, pos, new ItemStack(Blocks3.BROWN_MUSHROOM, " ".length(), "".length()));
		}
		else {
			super.harvestBlock(world, player, pos, state, tileEntity);
		}
	}
}
