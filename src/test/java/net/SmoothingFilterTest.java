package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmoothingFilterTest {
    @Test
    public void aSingleMoveIsPaidOutInSmallerStepsThatNeverOvershoot() {
        final SmoothingFilter filter = new SmoothingFilter();
        float moved = filter.smooth(10.0F, 0.5F);
        assertEquals(2.5F, moved, 1.0E-6F);
        for (int i = 0; i < 50; ++i) {
            final float step = filter.smooth(0.0F, 0.5F);
            assertTrue(step >= 0.0F);
            moved += step;
            assertTrue(moved <= 10.0F + 1.0E-4F);
        }
        assertEquals(10.0F, moved, 1.0E-3F);
    }

    @Test
    public void resetForgetsThePendingMove() {
        final SmoothingFilter filter = new SmoothingFilter();
        filter.smooth(10.0F, 0.5F);
        filter.reset();
        assertEquals(0.0F, filter.smooth(0.0F, 0.5F), 0.0F);
    }
}
