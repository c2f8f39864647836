/*
 * A plant-material block with slipperiness 0.98 that drops nothing when broken.
 */
package net;

import java.util.Random;

public class DeadBushBlock extends WorldBlock
{
	public DeadBushBlock() {
		super(Material3.PLANT);
		slipperiness = 0.98F;
		setMaterial(ItemType.HELMET);
	}

	@Override
	public int getQuantityDropped(Random rand) {
		return 0;
	}

}
