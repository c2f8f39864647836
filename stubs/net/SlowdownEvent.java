// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class SlowdownEvent {

    private float range;
    private float range1;

    public SlowdownEvent(float range, float range1) {
        this.range = range;
        this.range1 = range1;
    }

    public float getForwardFactor() {
        return 0.0F;
    }

    public float getStrafeFactor() {
        return 0.0F;
    }
}
