/*
 * Maps each cell of the parent layer to 0 when the parent value is 0, and otherwise to a random 1,
 * 3 or 4, reseeding for each cell from its absolute coordinates.
 */
package net;

public class ErosionLayer extends SeededRandom {
	public ErosionLayer(final long seed, final SeededRandom layer) {
		super(seed);
		next = layer;
	}

	@Override
	public int[] nextInts(int x, int z, int sizeX, int sizeZ) {
		final int bigX = x - 1, bigZ = z - 1, bigSizeX = sizeX + 2;
		// The parent area is padded by one cell on each side, but only the centre cell is read.
		final int areaBig[] = next.nextInts(bigX, bigZ, bigSizeX, sizeZ + 2);
		final int out[] = IntArrayPool.acquire(sizeX * sizeZ);
		int a, t;
		for (int cz = 0; cz < sizeZ; ++cz) {
			for (int cx = 0; cx < sizeX; ++cx) {
				// Calculates the 'central' square
				a = bigSizeX * (cz + 1) + cx + 1;
				t = areaBig[a];
				// Sets the seed
				mix(bigX + cx + 1, bigZ + cz + 1);
				if (t != 0) {
					t = nextInt(6);
					// A draw of 0 gives 4, 1 gives 3, and anything higher gives 1.
					if (t == 0) {
						t = 4;
					} else if (t <= 1) {
						t = 3;
					} else {
						t = 1;
					}
				} else {
					t = 0;
				}
				out[cx + cz * sizeX] = t;
			}
		}
		return out;
	}
}
