/*
 * Builds layered noise from several simplex generators, all created from one Random, so seed and
 * octave count fix the output; sample sums layers at single points, fillNoise fills an xSize by
 * zSize grid.
 */
package net;

import java.util.Random;

public class NoiseOctaves extends PieceBase {
	private SimplexNoise[] octaves;
	private int octaveCount;

	public NoiseOctaves(Random random, int count) {
		this.octaveCount = count;
		this.octaves = new SimplexNoise[count];
		for (int j = 0; j < count; ++j)
			this.octaves[j] = new SimplexNoise(random);
	}

	public double sample(double x, double z) {
		double total = 0.0D;
		double scale = 1.0D;
		int i = 0;
		do {
			if (i < this.octaveCount) {
				// With two octaves the result is noise(x, z) + noise(x/2, z/2) / 0.5, so each
				// coarser layer weighs double the previous one.
				total += this.octaves[i].noise(x * scale, z * scale) / scale;
				scale /= 2.0D;
			} else
				return total;
			i++;
		} while (true);
	}

	public double[] fillNoise(double[] noise, double x, double z, int xSize, int zSize, double xScale, double zScale,
			double scaleStep) {
		return this.fillNoise(noise, x, z, xSize, zSize, xScale, zScale, scaleStep, 0.5D);
	}

	public double[] fillNoise(double[] noise, double x, double z, int xSize, int zSize, double xScale, double zScale,
                              double scaleStep, double frequencyStep) {
		// A null or too-short buffer is replaced, else zeroed and reused; callers must keep the
		// returned array.
		if (noise == null || noise.length < xSize * zSize) {
			noise = new double[xSize * zSize];
		} else {
			for (int k = 0; k < noise.length; ++k)
				noise[k] = 0.0D;
		}

		double frequency = 1.0D;
		double scale = 1.0D;

		for (int l = 0; l < this.octaveCount; ++l) {
			this.octaves[l].fill(noise, x, z, xSize, zSize, xScale * scale * frequency, zScale * scale * frequency,
					0.55D / frequency);

			scale *= scaleStep;
			// With the default step 0.5, the third octave gets frequency 0.25 and a last argument
			// of 2.2.
			frequency *= frequencyStep;
		}
		return noise;
	}	
}
