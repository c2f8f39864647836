/*
 * Slippery, translucent, ticking block of plant material that never drops anything by quantity.
 * Breaking it or exposing it to strong block light turns it into water, or removes it outright
 * when the world provider has fog enabled.
 */
package net;

import java.util.Random;

public class CropBlock3 extends GlassBlock {
	public CropBlock3() {
		super(Material3.PLANTS, false);
		slipperiness = 0.98f;
		setTicking(true);
		setCreativeTab(ItemType.BOW);
	}

	@Override
	public RenderLayer getRenderLayer() {
		return RenderLayer.TRANSLUCENT;
	}

	@Override
	public void harvestBlock(final World world, final LivingEntity2 player, final BlockPos pos, final BlockState state, final AbstractTileEntity tileEntity) {
		player.addStat(Stat.CROP[WorldBlock.getId(this)]);
		player.updateFoodData(0.025f);
		// With silk touch the block itself is dropped and the method returns early, so no water is
		// placed.
		if (canSilkHarvest() && EnchantUtil.hasSilkTouch(player)) {
			final ItemStack drop = getDrop(state);
			if (drop != null) {
				spawnAsEntity(world, pos, drop);
			}
			return;
		}
		if (world.provider.isFogEnabled()) {
			world.setBlockToAir(pos);
			return;
		}
		int fortune = EnchantUtil.getFortuneLevel(player);
		dropBlock(world, pos, state, fortune);
		final Material3 below = world.getBlockState(pos.down()).getBlock().getMaterial();
		// Water replaces the block only when the block below is solid or liquid; otherwise the
		// position is left as it is.
		if (below.isSolid() || below.isLiquid()) {
			world.setBlockState(pos, Blocks3.WATER.getDefaultState());
		}
	}

	@Override
	public int quantityDropped(final Random random) {
		return 0;
	}

	// Turns into water once the block light gets too high.
	@Override
	public void updateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
		int light = world.getLight(LightType.BLOCK, pos);
		// The threshold drops as opacity rises; with an opacity of 3, any block light above 8
		// triggers the change.
		if (light > 11 - getLightOpacityValue()) {
			if (world.provider.isFogEnabled()) {
				world.setBlockToAir(pos);
			}
			else {
				// The current state is read from the world again rather than taken from the state
				// argument.
				dropBlock(world, pos, world.getBlockState(pos), 0);
				world.setBlockState(pos, Blocks3.WATER.getDefaultState());
			}
		}
	}

	@Override
	public int getMobilityFlag() {
		return 0;
	}
}
