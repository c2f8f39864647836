/*
 * Declares a placement check, a generation check and generation itself for a block state at a
 * world position.
 */
package net;

import java.util.Random;

public interface WorldGenFeature {

	boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state, final boolean isClient);

	boolean canGenerate(final World world, final Random random, final BlockPos pos, final BlockState state);

	void generate(final World world, final Random random, final BlockPos pos, final BlockState state);
}
