/*
 * Rewrites a grid of climate ids from the next layer according to the climate setting. The two
 * edge modes soften borders: by default a 1 touching a 3 or 4 becomes 2, and under HEAT_ICE a 4
 * touching a 1 or 2 becomes 3. SPECIAL may instead tag nonzero cells with extra bits above the low
 * byte. Each mode fills a pooled width-by-height array in row-major order.
 */
package net;

public class BiomeClimateLayer extends SeededRandom {

	private final ClimateType climate;

	public BiomeClimateLayer(long seed, SeededRandom next, ClimateType climate) {
		super(seed);
		this.next = next;
		this.climate = climate;
	}

	@Override
	public int[] nextInts(int x, int z, int sizeX, int sizeZ) {
		// Any climate other than HEAT_ICE or SPECIAL takes the warm-edge path.
		switch (climate) {
		case HEAT_ICE:
			return applyCoolEdges(x, z, sizeX, sizeZ);
		case SPECIAL:
			return applySpecial(x, z, sizeX, sizeZ);
		default:
			return applyWarmEdges(x, z, sizeX, sizeZ);
		}
	}

	private int[] applyWarmEdges(int x, int z, int width, int height) {
		// The grid is requested one cell larger on every side so that each cell has four
		// neighbours. For width 4 the row stride is 6, and cell (0,0) reads wide[7].
		int[] wide = next.nextInts(x - 1, z - 1, width + 2, height + 2);
		int[] result = IntArrayPool.acquire(width * height);
		for (int dz = 0; dz < height; dz++) {
			for (int dx = 0; dx < width; dx++) {
				mix(dx + x, dz + z);
				int current = wide[dx + 1 + (dz + 1) * (width + 2)];
				if (current == 1) {
					int top = wide[dx + 1 + (dz + 1 - 1) * (width + 2)];
					int right = wide[dx + 1 + 1 + (dz + 1) * (width + 2)];
					int left = wide[dx + 1 - 1 + (dz + 1) * (width + 2)];
					int bottom = wide[dx + 1 + (dz + 1 + 1) * (width + 2)];
					// Only the four orthogonal neighbours count; diagonals are ignored.
					boolean coldNeighbour = top == 3 || right == 3 || left == 3 || bottom == 3;
					boolean icyNeighbour = top == 4 || right == 4 || left == 4 || bottom == 4;
					if (coldNeighbour || icyNeighbour) {
						current = 2;
					}
				}
				result[dx + dz * width] = current;
			}
		}
		return result;
	}

	private int[] applyCoolEdges(int x, int z, int width, int height) {
		int[] wide = next.nextInts(x - 1, z - 1, width + 2, height + 2);
		int[] result = IntArrayPool.acquire(width * height);
		for (int dz = 0; dz < height; dz++) {
			for (int dx = 0; dx < width; dx++) {
				int current = wide[dx + 1 + (dz + 1) * (width + 2)];
				if (current == 4) {
					int top = wide[dx + 1 + (dz + 1 - 1) * (width + 2)];
					int right = wide[dx + 1 + 1 + (dz + 1) * (width + 2)];
					int left = wide[dx + 1 - 1 + (dz + 1) * (width + 2)];
					int bottom = wide[dx + 1 + (dz + 1 + 1) * (width + 2)];
					boolean hotNeighbour = top == 2 || right == 2 || left == 2 || bottom == 2;
					boolean warmNeighbour = top == 1 || right == 1 || left == 1 || bottom == 1;
					if (warmNeighbour || hotNeighbour) {
						current = 3;
					}
				}
				result[dx + dz * width] = current;
			}
		}
		return result;
	}

	private int[] applySpecial(int x, int z, int width, int height) {
		// No neighbours are read, so no padding is requested.
		int[] wide = next.nextInts(x, z, width, height);
		int[] result = IntArrayPool.acquire(width * height);
		for (int dz = 0; dz < height; dz++) {
			for (int dx = 0; dx < width; dx++) {
				mix(dx + x, dz + z);
				int current = wide[dx + dz * width];
				if (current != 0 && nextInt(13) == 0) {
					// The drawn value plus one is shifted into bits 8 to 11 and masked to them, so
					// the low byte stays as it was.
					current |= (1 + nextInt(15)) << 8 & 0xF00;
				}
				result[dx + dz * width] = current;
			}
		}
		return result;
	}

}
