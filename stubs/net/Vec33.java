// Stand-in for the host game engine's rotation vector (not rebuilt here).
package net;

public class Vec33 {

    private final float x;
    private final float y;
    private final float z;

    public Vec33(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }
}
