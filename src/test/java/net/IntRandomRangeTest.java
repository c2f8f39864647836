package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class IntRandomRangeTest {
    @Test
    public void drawsStayWithinTheRangeAndReachBothEnds() {
        final IntRandomRange range = new IntRandomRange(2, 5);
        final Random random = new Random(3L);
        boolean sawMin = false;
        boolean sawMax = false;
        for (int draw = 0; draw < 200; ++draw) {
            final int value = range.nextInRange(random);
            assertTrue(value >= 2 && value <= 5);
            sawMin |= value == 2;
            sawMax |= value == 5;
        }
        assertTrue(sawMin && sawMax);
    }

    @Test
    public void anEmptyOrReversedRangeGivesItsMinimum() {
        assertEquals(4, new IntRandomRange(4, 4).nextInRange(new Random()));
        assertEquals(6, new IntRandomRange(6, 1).nextInRange(new Random()));
    }
}
