package net;

import java.util.Random;

public class LeafBlock extends WorldBlock {
	protected LeafBlock() {
		super(Material3.LEAVES);
		setTickRandomly(true);
		setMaterial(ItemType.HELMET);
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		return Items.SAPLING;
	}

	/**
	 * Returns the quantity of items to drop.
	 */
	@Override
	public int quantityDropped(Random random) {
		return 4;
	}

	/**
	 * Ticks the block; drops and clears it when the block light level exceeds 11.
	 */
	@Override
	public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
		String check = WoodType.getName();
		int blockLight = worldIn.getLightFor(LightType.BLOCK, pos);

		if (check == null || blockLight <= 11) {
			return;
		}

		dropBlockAsItem(worldIn, pos, worldIn.getBlockState(pos), 0);
		worldIn.setBlockToAir(pos);
	}
}
