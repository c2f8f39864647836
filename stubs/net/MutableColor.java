// Stand-in for the host game engine's mutable color (not rebuilt here).
package net;

public class MutableColor {
    private int x;
    private int z;
    private int y;

    public MutableColor(int int0, int int1, int int2) {
    }

    public MutableColor(int int0, int int1, int int2, int int3) {
    }

    public void set(int int0, int int1, int int2) {
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public int getX() {
        return this.x;
    }
}
