// Stand-in for the host game engine's viewport listener interface (not rebuilt here).
package net;

public interface ViewportListener {
    void onPositionChanged(AnimatedViewport animatedViewport0, double double1, double double2);

    void onTargetSet(AnimatedViewport animatedViewport0, double double1);

    void onAnimationStarted(AnimatedViewport animatedViewport0, double double1, double double2, long long3);

    void onSpeedChanged(AnimatedViewport animatedViewport0, double double1);

    void onDampingChanged(AnimatedViewport animatedViewport0, double double1);

    void onLevelChanged(AnimatedViewport animatedViewport0, int int1);

    void onStepChanged(AnimatedViewport animatedViewport0, int int1);
}
