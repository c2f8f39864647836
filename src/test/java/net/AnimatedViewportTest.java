package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimatedViewportTest {
    @Test
    public void edgesAreClampedToTheLimitAndContainmentIsStrict() {
        final AnimatedViewport view = new AnimatedViewport();
        assertEquals(-29999984.0D, view.getLeftEdge(), 0.0D);
        assertEquals(29999984.0D, view.getBottomEdge(), 0.0D);
        view.setTarget(50.0D);
        view.setPosition(100.0D, 0.0D);
        assertEquals(75.0D, view.getLeftEdge(), 0.0D);
        assertEquals(125.0D, view.getRightEdge(), 0.0D);
        // a cell whose right side only touches the left edge is outside, the next one is inside
        assertFalse(view.containsExtent(new GridPosition(74, 0)));
        assertTrue(view.containsExtent(new GridPosition(75, 0)));
        assertTrue(view.containsExtent(new GridPosition(124, -25)));
        assertFalse(view.containsExtent(new GridPosition(125, 0)));
    }

    @Test
    public void aRunningAnimationShrinksFromTargetTowardCurrent() {
        final AnimatedViewport view = new AnimatedViewport();
        view.animateTo(100.0D, 50.0D, 1000000L);
        assertEquals(ZoomState.SHRINKING, view.getZoomState());
        assertEquals(100.0D, view.getProgress(), 0.01D);
        assertEquals(50.0D / 1000000.0D, view.getVelocity(), 1.0E-12D);
        view.setTarget(80.0D);
        assertEquals(ZoomState.STATIONARY, view.getZoomState());
        assertEquals(80.0D, view.getProgress(), 0.0D);
    }
}
