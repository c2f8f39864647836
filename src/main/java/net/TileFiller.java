/*
 * A terrain layer that reports one fixed biome and one fixed float for every cell and ignores
 * coordinates. Each fill method reuses the caller's array when it holds at least width*length
 * entries and otherwise allocates a new one, and it writes only that prefix.
 */
package net;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TileFiller extends TerrainLayer {
	private Biome tile;
	private float fillValue;

	public TileFiller(Biome biome, float fillValue) {
		this.tile = biome;
		this.fillValue = fillValue;
	}

	@Override
	public Biome sampleAt(BlockPos pos) {
		return this.tile;
	}

	@Override
	public Biome[] fillTiles(Biome[] out, int x, int y, int width, int length) {
		// For example, width 4 and length 3 need 12 slots: an array of 16 is reused with entries
		// 12 to 15 left untouched, while an array of 8 is replaced.
		if (out == null || out.length < width * length) {
			out = new Biome[width * length];
		}

		Arrays.fill(out, 0, width * length, this.tile);
		return out;
	}

	@Override
	public float[] fillFloats(float[] out, int x, int y, int width, int length) {
		if (out == null || out.length < width * length) {
			out = new float[width * length];
		}

		Arrays.fill(out, 0, width * length, this.fillValue);
		return out;
	}

	@Override
	public Biome[] sampleTiles(Biome[] out, int x, int y, int width, int length) {
		if (out == null || out.length < width * length) {
			out = new Biome[width * length];
		}

		Arrays.fill(out, 0, width * length, this.tile);
		return out;
	}

	@Override
	public Biome[] sampleTilesInto(Biome[] in, int x, int y, int width, int length, boolean cached) {
		// The cached flag changes nothing, because every cell gets the same biome.
		return this.sampleTiles(in, x, y, width, length);
	}

	@Override
	public BlockPos pickRandomSpot(int centerX, int centerY, int wobble, List accepted, Random random) {
		// A spot is returned only if the single biome is accepted. Each offset is drawn from
		// -wobble to +wobble; for example, wobble 2 calls nextInt(5), which gives -2 to +2.
		return accepted.contains(this.tile)
				? new BlockPos(
						centerX - wobble + random.nextInt(wobble * 2 + 1), 0, centerY - wobble + random.nextInt(wobble * 2 + 1)
				)
				: null;
	}

	@Override
	public boolean allInList(int x, int y, int range, List accepted) {
		// The coordinates and range are ignored, so the answer depends only on whether this
		// layer's biome is in the list.
		return accepted.contains(this.tile);
	}
}
