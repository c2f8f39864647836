package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FrameTimerTest {
    @Test
    public void keepsTheLast240FramesAndReadsOnFromTheWrappedCursor() {
        final RingBuffer timer = new RingBuffer();
        for (int frame = 0; frame < 240; ++frame) {
            timer.add(frame);
        }
        // full, but the start stays at 0 until a frame is overwritten
        assertEquals(0, timer.getCursor());
        assertEquals(0, timer.getAverage());
        timer.add(1000L);
        assertEquals(1000L, timer.getSamples()[0]);
        assertEquals(1, timer.getCursor());
        assertEquals(2, timer.getAverage());
    }

    @Test
    public void scalesAFrameTimeToTheHeightOfOneSixtiethOfASecond() {
        final RingBuffer timer = new RingBuffer();
        assertEquals(10, timer.scaleSample(16666666L, 10));
        assertEquals(20, timer.scaleSample(33333333L, 10));
    }
}
