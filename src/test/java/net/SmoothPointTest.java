package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmoothPointTest {
    @Test
    public void aStepMovesTowardTheTargetByAtLeastHalfAUnitWithoutPassingIt() {
        assertEquals(2.0F, SmoothPoint.smoothStep(10.0F, 0.0F, 16L, 2.0D), 1.0E-6F);
        assertEquals(8.0F, SmoothPoint.smoothStep(0.0F, 10.0F, 16L, 2.0D), 1.0E-6F);
        assertEquals(0.5F, SmoothPoint.smoothStep(10.0F, 0.0F, 1L, 2.0D), 1.0E-6F);
        assertEquals(10.0F, SmoothPoint.smoothStep(10.0F, 9.7F, 16000L, 0.1D), 1.0E-6F);
        assertEquals(10.0F, SmoothPoint.smoothStep(10.0F, 9.0F, 16L, 2.0D), 1.0E-6F);
    }
}
