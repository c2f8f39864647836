package net;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class DefaultGeneratorSettingsTest {
    // one octave of the terrain generator's noise under the default preset, scaled and divided as its fillNoise does
    @Test
    public void theDefaultPresetGivesTheTerrainNoiseFiniteValues() {
        final SettingsSnapshot settings = ConfigParser.parse("").build();
        final double[] surface = new double[5 * 33 * 5];
        final double[] main = new double[5 * 33 * 5];
        new PerlinNoise(new Random(1L)).accumulateNoise(surface, 0.0D, 0.0D, 0.0D, 5, 33, 5,
                settings.coordinateScale / settings.mainNoiseScaleX, settings.heightScale / settings.mainNoiseScaleY,
                settings.coordinateScale / settings.mainNoiseScaleZ, 1.0D);
        new PerlinNoise(new Random(2L)).accumulateNoise(main, 0.0D, 0.0D, 0.0D, 5, 33, 5,
                settings.coordinateScale, settings.heightScale, settings.coordinateScale, 1.0D);
        for (int i = 0; i < main.length; ++i) {
            assertTrue(Double.isFinite(surface[i]));
            assertTrue(Double.isFinite(main[i] / settings.lowerLimitScale + main[i] / settings.upperLimitScale));
        }
        assertTrue(settings.seaLevel > 0 && settings.waterLakeChance > 0 && settings.lavaLakeChance / 10 > 0);
    }
}
