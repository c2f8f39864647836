/*
 * Leaves-material block that drops wheat seeds; quantityDropped returns 0x9B ^ 0x9F, which is 4.
 */
package net;

import java.util.Random;

public class SeedBlock2 extends WorldBlock {
	public SeedBlock2() {
		super(Material3.LEAVES);
		setCreativeTab(ItemType.BOW);
	}

	@Override
	public Item getItemDropped(final BlockState state, final Random random, final int fortune) {
		return Items.WHEAT_SEEDS;
	}

	@Override
	public int quantityDropped(final Random random) {
		return 0x9B ^ 0x9F;
	}
}
