/*
 * A block that drops 2 or 3 seed items, allows harvesting and reports a yellow map colour.
 */
package net;

import java.util.Random;

public class SeedBlock extends WorldBlock
{
	public SeedBlock(Material3 material) {
		super(material);
		setMaterial(ItemType.HELMET);
	}

	@Override
	public int getQuantityDropped(Random rand) {
		return 2 + rand.nextInt(2);
	}

	@Override
	public int getFortuneDrop(int fortune, Random rand) {
		// Fortune adds 0 to fortune extra, then clamps to 1 to 5; for example, 3 plus 3 gives 6,
		// clamped to 5.
		return MathUtils.clamp(getQuantityDropped(rand) + rand.nextInt(fortune + 1), 1, 5);
	}

	@Override
	public Item getItemDrop(BlockState state, Random rand, int fortune) {
		return Items.SEEDS;
	}

	@Override
	public ColorCode getMaterialType(BlockState state) {
		return ColorCode.YELLOW;
	}

	@Override
	protected boolean canHarvest() {
		return 0 < 1;
	}

}
