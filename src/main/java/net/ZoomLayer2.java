package net;

/**
 * Zoom layer that doubles the resolution of the parent layer
 */
public class ZoomLayer2 extends SeededRandom {
	public ZoomLayer2(final long seed, final SeededRandom layer) {
		super(seed);
		next = layer;
	}

	@Override
	public int[] nextInts(int x, int z, int sizeX, int sizeZ) {
		// Convert x, z via bit shift
		final int bigX = x >> 1, bigZ = z >> 1;
		// Size of the area requested from the parent layer
		final int bigSizeX = (sizeX >> 1) + 2, bigSizeZ = (sizeZ >> 1) + 2;
		// Set the base layer based on the coordinates and size in tiles
		final int areaBig[] = next.nextInts(bigX, bigZ, bigSizeX, bigSizeZ);
		// Overall size in tiles ... upscaled resolution
		final int upSizeX = (bigSizeX - 1) << 1, upSizeZ = (bigSizeZ - 1) << 1;
		// Retrieve memory as bulk array
		final int areaUp[] = IntArrayPool.acquire(upSizeX * upSizeZ);
		int pos;
		// loop for upscaling
		for(int tz = 0; tz < bigSizeZ - 1; ++tz) {
			// Start of the row pair in the upscaled area
			pos = (tz << 1) * upSizeX;
			// indices for the map
			int cx = 0, c00 = areaBig[cx + 0 + (tz + 0) * bigSizeX], c01 = areaBig[cx + 0 + (tz + 1) * bigSizeX];
			// inner loop x axis
			for(; cx < bigSizeX - 1; ++cx) {
				// Sets the seed
				mix(bigX + cx << 1, bigZ + tz << 1);
				final int c10 = areaBig[cx + 1 + (tz + 0) * bigSizeX], c11 = areaBig[cx + 1 + (tz + 1) * bigSizeX];
				/*
				 * upscale
				 */
				areaUp[pos] = c00;
				// pick between the upper and lower value
				areaUp[pos++ + upSizeX] = pick(new int[] {
						c00, c01
				});
				areaUp[pos] = pick(new int[] {
						c00, c10
				});
				areaUp[pos++ + upSizeX] = pickOne(c00, c10, c01, c11);
				c00 = c10;
				c01 = c11;
			}
		}
		// Crop the upscaled area to the requested region
		final int areaTarget[] = IntArrayPool.acquire(sizeX * sizeZ);
		final int xOffset = x & 1, yOffset = z & 1;
		for(int l1 = 0; l1 < sizeZ; ++l1) {
			System.arraycopy(areaUp, (l1 + yOffset) * upSizeX + xOffset, areaTarget, l1 * sizeX, sizeX);
		}
		return areaTarget;
	}

	public static SeededRandom stack(final long seed, final SeededRandom layer, final int layers) {
		SeededRandom layerStack = layer;
		for(int i = 0; i < layers; ++i) {
			layerStack = new ZoomLayer2(seed + i, layerStack);
		}
		return layerStack;
	}
}
