/*
 * Fractal noise made by summing several PerlinNoise layers into one array: each octave scales the
 * sample coordinates by a frequency that halves per layer, and the layer divides its contribution
 * by that frequency, so lower-frequency layers weigh more.
 */
package net;

import java.util.Random;

public class OctaveNoise extends NoiseGenerator {
    private PerlinNoise[] generators;
    private int octaves;

    public OctaveNoise(Random random, int octaveCount) {
        this.octaves = octaveCount;
        generators = new PerlinNoise[octaveCount];
        for (int i = 0; i < octaveCount; ++i) {
            generators[i] = new PerlinNoise(random);
        }
    }

    public double[] generateNoise(double[] src, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        double frequency = 1.0;
        double[] result;
        // A null buffer gets a new one sized sizeX*sizeY*sizeZ; a reused buffer is zeroed first
        // because the generators add into it rather than overwrite.
        if (src == null) {
            result = new double[sizeX * sizeY * sizeZ];
        } else {
            result = src;
            for (int i = 0; i < result.length; ++i) {
                result[i] = 0.0;
            }
        }
        for (int octave = 0; octave < octaves; ++octave) {
            double sx = x * frequency * scaleX;
            double sy = y * frequency * scaleY;
            double sz = z * frequency * scaleZ;
            long ix = MathUtils.floorToLong(sx);
            long iz = MathUtils.floorToLong(sz);
            sx = sx - ix;
            sz = sz - iz;
            // Keep the integer part small to preserve precision
            ix = ix % 16777216L;
            iz = iz % 16777216L;
            double octaveX = ix + sx;
            double octaveY = sy;
            double octaveZ = iz + sz;
            generators[octave].accumulateNoise(result, octaveX, octaveY, octaveZ, sizeX, sizeY, sizeZ, scaleX * frequency, scaleY * frequency, scaleZ * frequency, frequency);
            // Example: octaves 0, 1 and 2 use frequency 1, 0.5 and 0.25 and are weighted 1, 2 and
            // 4 by the generator.
            frequency /= 2.0;
        }
        return result;
    }

    public double[] generateNoise(double[] src, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ, double speedMultiplier) {
        // Samples a single layer at y=10 with sizeY 1, which sends every generator down its
        // x/z-only path.
        return this.generateNoise(src, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0, scaleZ);
    }
}
