/*
 * Hands a fixed block set to the Ladder base and returns efficiencyOnProperMaterial for blocks
 * whose getMapColor() is wood, plants or vine, leaving every other block to the base rule.
 */
package net;

import com.google.common.collect.Sets;

import java.util.Set;

public class SlipperyMaterialSpeed extends Ladder {

	/**
	 * Built once and shared by every instance; the base constructor receives it together with 3.0f
	 * and the tool material.
	 */
	private static final Set speedBlocks = Sets.newHashSet(new WorldBlock[] {Blocks.planks, Blocks.bookshelf, Blocks.log, Blocks.log2, Blocks.chest, Blocks.pumpkin, Blocks.litPumpkin, Blocks.melonBlock, Blocks.ladder});

	protected SlipperyMaterialSpeed(ToolMaterial toolMaterial) {
		super(3.0f, toolMaterial, speedBlocks);
	}

	@Override
	public float getSpeedFactor(ItemStack itemstack, WorldBlock worldBlock) {
		boolean flag = ItemStack.getFlag();

		// with the flag set only the first material is checked
		if (flag) {
			return worldBlock.getMapColor() == Material3.wood
					? efficiencyOnProperMaterial : super.getSpeedFactor(itemstack, worldBlock);
		}

		return worldBlock.getMapColor() == Material3.wood
				|| worldBlock.getMapColor() == Material3.plants
				|| worldBlock.getMapColor() == Material3.vine
				? efficiencyOnProperMaterial : super.getSpeedFactor(itemstack, worldBlock);
	}
}
