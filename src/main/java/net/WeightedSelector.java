/*
 * Wraps a parent biome so that each tree pick is a fair coin toss between the flower forest's two
 * shared birch tree features.
 */
package net;

import java.util.Random;

class WeightedSelector extends WrappedBiome
{
	final FlowerForestBiome owner;

	WeightedSelector(FlowerForestBiome owner, int id, Biome parent)
	{
		super(id, parent);
		this.owner = owner;
	}

	@Override
	public AbstractTreeFeature getRandomTree(Random random)
	{
		return random.nextBoolean() ? FlowerForestBiome.altBirchTree : FlowerForestBiome.birchTree;
	}
}
