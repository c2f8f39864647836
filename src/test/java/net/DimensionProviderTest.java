package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DimensionProviderTest {
    @Test
    public void providersAreMadeByDimensionIdAndAnUnknownIdGivesNone() {
        assertEquals(0, DimensionContext.createProvider(0).getDimensionId());
        assertEquals(1, DimensionContext.createProvider(1).getDimensionId());
        assertNull(DimensionContext.createProvider(7));
    }

    @Test
    public void theSunAngleRepeatsEveryDayAndStaysInOneTurn() {
        final DimensionContext overworld = DimensionContext.createProvider(0);
        for (long time = 0L; time < 24000L; time += 1500L) {
            final float angle = overworld.calculateCelestialAngle(time, 0.5F);
            assertTrue(angle >= 0.0F && angle <= 1.0F);
            assertEquals(angle, overworld.calculateCelestialAngle(time + 24000L * 5L, 0.5F), 1.0E-6F);
        }
    }

    @Test
    public void theMoonGoesThroughEightPhasesAndNegativeTimesStayInRange() {
        final DimensionContext overworld = DimensionContext.createProvider(0);
        for (int day = 0; day < 8; ++day) {
            assertEquals(day, overworld.getMoonPhase(day * 24000L + 100L));
        }
        assertEquals(0, overworld.getMoonPhase(8 * 24000L));
        assertEquals(7, overworld.getMoonPhase(-24000L));
    }

    @Test
    public void brightnessRisesFromDarkToFullOverTheLightLevels() {
        final DimensionContext overworld = DimensionContext.createProvider(0);
        overworld.buildColorTable();
        assertEquals(0.0F, overworld.getColorTable()[0], 0.0F);
        assertEquals(1.0F, overworld.getColorTable()[15], 1.0E-6F);
        for (int level = 1; level < 16; ++level) {
            assertTrue(overworld.getColorTable()[level] > overworld.getColorTable()[level - 1]);
        }
    }
}
