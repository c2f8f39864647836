// Stand-in for the host game engine's three rotation angles of an armour stand's part (not rebuilt here).
package net;

public class Rotations {
    private final float x;
    private final float y;
    private final float z;

    public Rotations(final float x, final float y, final float z) {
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
