package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilTest {
    @Test
    public void roundsHalfUpToTheGivenPlaces() {
        assertEquals(2.35, MathUtil.roundTo(2.345, 2), 1e-9);
        assertEquals(3.0, MathUtil.roundTo(2.5, 0), 1e-9);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesNegativePlaces() {
        MathUtil.roundTo(1.0, -1);
    }

    @Test
    public void snapsToTheNearestStep() {
        assertEquals(7.5, MathUtil.roundToStep(7.3, 0.5), 1e-9);
        assertEquals(0.3, MathUtil.roundToStep(0.29, 0.1), 1e-9);
        assertEquals(7.3, MathUtil.roundToStep(7.3, 0.0), 1e-9);
    }

    @Test
    public void mapsOneRangeOntoAnother() {
        assertEquals(75.0, MathUtil.mapRange(0.5, 0.0, 1.0, 50.0, 100.0), 1e-9);
    }
}
