package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Random;

import org.junit.Test;

public class PerlinNoiseTest {
    private static PerlinNoise atOrigin(final long seed) {
        final PerlinNoise noise = new PerlinNoise(new Random(seed));
        noise.offsetX = 0.0D;
        noise.offsetY = 0.0D;
        noise.offsetZ = 0.0D;
        return noise;
    }

    @Test
    public void theSameSeedGivesTheSameFieldAndAnotherSeedAnother() {
        final double[] a = new double[4 * 3 * 4];
        final double[] b = new double[4 * 3 * 4];
        final double[] c = new double[4 * 3 * 4];
        new PerlinNoise(new Random(7L)).accumulateNoise(a, 0.3D, 0.4D, 0.5D, 4, 3, 4, 0.37D, 0.21D, 0.37D, 1.0D);
        new PerlinNoise(new Random(7L)).accumulateNoise(b, 0.3D, 0.4D, 0.5D, 4, 3, 4, 0.37D, 0.21D, 0.37D, 1.0D);
        new PerlinNoise(new Random(8L)).accumulateNoise(c, 0.3D, 0.4D, 0.5D, 4, 3, 4, 0.37D, 0.21D, 0.37D, 1.0D);
        assertArrayEquals(a, b, 0.0D);
        assertNotEquals(a[5], c[5], 1.0E-9D);
    }

    @Test
    public void theNoiseIsZeroOnTheLatticeInBothTheFlatAndTheFullPath() {
        final double[] flat = new double[9];
        final double[] full = new double[3 * 2 * 3];
        atOrigin(3L).accumulateNoise(flat, 2.0D, 0.0D, 5.0D, 3, 1, 3, 1.0D, 1.0D, 1.0D, 1.0D);
        atOrigin(3L).accumulateNoise(full, 2.0D, 4.0D, 5.0D, 3, 2, 3, 1.0D, 1.0D, 1.0D, 1.0D);
        assertArrayEquals(new double[9], flat, 1.0E-12D);
        assertArrayEquals(new double[18], full, 1.0E-12D);
    }

    @Test
    public void theFlatPathMatchesTheFullPathOnItsPlaneAndAddsScaledByTheOctave() {
        final double[] flat = new double[5 * 5];
        final double[] full = new double[5 * 2 * 5];
        atOrigin(11L).accumulateNoise(flat, 0.35D, 0.0D, 1.6D, 5, 1, 5, 0.29D, 1.0D, 0.43D, 1.0D);
        atOrigin(11L).accumulateNoise(full, 0.35D, 0.0D, 1.6D, 5, 2, 5, 0.29D, 0.5D, 0.43D, 1.0D);
        for (int i = 0; i < flat.length; ++i) {
            assertEquals(flat[i], full[i * 2], 1.0E-12D);
        }
        final double[] halved = new double[5 * 5];
        halved[3] = 1.0D;
        atOrigin(11L).accumulateNoise(halved, 0.35D, 0.0D, 1.6D, 5, 1, 5, 0.29D, 1.0D, 0.43D, 2.0D);
        assertEquals(1.0D + flat[3] / 2.0D, halved[3], 1.0E-12D);
    }
}
