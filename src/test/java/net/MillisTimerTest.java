package net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MillisTimerTest {
    @Test
    public void elapsedOnceTheOffsetPassed() {
        final MillisTimer timer = new MillisTimer();
        timer.setStartOffset(500L);
        assertTrue(timer.hasElapsed(400L));
        assertFalse(timer.hasElapsed(60000L));
    }

    @Test
    public void remainingCountsDownFromTheLastReset() {
        final MillisTimer timer = new MillisTimer();
        timer.reset();
        final long remaining = timer.remainingMillis(1000L);
        assertTrue(remaining > 0L && remaining <= 1000L);
    }

    @Test
    public void waitForResetsOnlyWhenDue() {
        final MillisTimer timer = new MillisTimer();
        timer.setStartOffset(2000L);
        assertTrue(timer.waitFor(1000L, true));
        assertFalse(timer.hasElapsed(1000L));
    }
}
