package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class AnimationTest {
    @After
    public void restoreFrameTime() {
        GameConfig.setLevel(0);
    }

    @Test
    public void updateStepsByFrameTimeAndSpeedAndStopsAtTheMaximum() {
        // 10 ms frames at speed 50 move the animation half of the way each frame
        GameConfig.setLevel(10);
        final Animation animation = new Animation().setSpeed(50.0F);
        assertEquals(0.5F, animation.update().getValue(), 1.0E-6F);
        assertEquals(1.0F, animation.update().getValue(), 1.0E-6F);
        assertEquals(1.0F, animation.update().getValue(), 1.0E-6F);
    }

    @Test
    public void repeatRunsBackToTheTargetAndStaysThere() {
        GameConfig.setLevel(10);
        final Animation animation = new Animation().setSpeed(50.0F);
        animation.update();
        animation.update();
        animation.setRepeat(true);
        assertEquals(0.5F, animation.update().getValue(), 1.0E-6F);
        assertEquals(0.0F, animation.update().getValue(), 1.0E-6F);
        assertEquals(0.0F, animation.update().getValue(), 1.0E-6F);
    }

    @Test
    public void theEasingShapesTheValueBetweenTargetAndMaximum() {
        GameConfig.setLevel(10);
        final Animation animation = new Animation().setSpeed(50.0F).setEasing(new BackEaseOut());
        // half way a back-out curve has already passed the end, then settles on it
        assertTrue(animation.update().getValue() > 1.0F);
        assertEquals(1.0F, animation.update().getValue(), 1.0E-6F);
    }

    @Test
    public void bounceOutMeetsItsEndsAndItsFirstBounce() {
        assertEquals(2.0F, Easing.BOUNCE_OUT.ease(0.0F, 2.0F, 8.0F, 4.0F), 1.0E-6F);
        assertEquals(10.0F, Easing.BOUNCE_OUT.ease(4.0F, 2.0F, 8.0F, 4.0F), 1.0E-4F);
        // the first parabola reaches the full change at 1 / 2.75 of the duration
        assertEquals(10.0F, Easing.BOUNCE_OUT.ease(4.0F / 2.75F, 2.0F, 8.0F, 4.0F), 1.0E-4F);
    }
}
