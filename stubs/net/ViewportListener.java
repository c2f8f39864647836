// Stand-in for the host game engine's viewport listener (not rebuilt here).
package net;

public class ViewportListener {
    public void onPositionChanged(AnimatedViewport animatedViewport0, double double1, double double2) {
    }

    public void onTargetSet(AnimatedViewport animatedViewport0, double double1) {
    }

    public void onAnimationStarted(AnimatedViewport animatedViewport0, double double1, double double2, long long3) {
    }

    public void onSpeedChanged(AnimatedViewport animatedViewport0, double double1) {
    }

    public void onDampingChanged(AnimatedViewport animatedViewport0, double double1) {
    }

    public void onLevelChanged(AnimatedViewport animatedViewport0, int int1) {
    }

    public void onStepChanged(AnimatedViewport animatedViewport0, int int1) {
    }
}
