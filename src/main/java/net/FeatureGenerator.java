/*
 * Chooses the block state a decorator uses; it depends only on the generator flag and the random
 * source. When no flag is set, a 40% draw picks the secondary block and otherwise the primary is
 * used; with a flag, the primary is always chosen and no random number is consumed.
 */
package net;

import java.util.Random;

class FeatureGenerator extends ChunkDecorator
{

	private FeatureGenerator()
	{
	}

	@Override
	public void decorate(Random r, int x, int z, int size, boolean flag)
	{
		settings = GeneratorFlags.getFlag() == null && r.nextFloat() < 0.4F ? Blocks2.SECONDARY_BLOCK.getDefaultState() : Blocks2.PRIMARY_BLOCK.getDefaultState();
	}

	FeatureGenerator(FeatureGenerator other)
	{
		this();
	}

}
