package net;

/**
 * Replaces every positive value of the parent layer with a random value of at least 2,
 * every other value with 0
 */
public class ThresholdLayer extends SeededRandom {
	public ThresholdLayer(final long seed, final SeededRandom layer) {
		super(seed);
		next = layer;
	}

	@Override
	public int[] nextInts(int x, int z, int sizeX, int sizeZ) {
		final int area[] = next.nextInts(x, z, sizeX, sizeZ);
		final int out[] = IntArrayPool.acquire(sizeX * sizeZ);
		// Nested loop with both x and z
		for(int cz = 0; cz < sizeZ; ++cz) {
			for(int cx = 0; cx < sizeX; ++cx) {
				int thr = area[cx + cz * sizeX];
				int i;
				mix(x + cx, z + cz);
				if(thr > 0) {
					i = nextInt(299999) + 2;
				} else {
					i = 0;
				}
				out[cx + cz * sizeX] = i;
			}
		}
		return out;
	}
}
