// Stand-in for the host game engine's rotation vector (not rebuilt here).
package net;

public class Vec33 {

    private float range;
    private float range1;
    private float range2;

    public Vec33(float range, float range1, float range2) {
        this.range = range;
        this.range1 = range1;
        this.range2 = range2;
    }

    public float getX() {
        return 0.0F;
    }

    public float getY() {
        return 0.0F;
    }

    public float getZ() {
        return 0.0F;
    }
}
