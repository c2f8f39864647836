// Stand-in for the host game engine's mutable block position (not rebuilt here).
package net;

public class MutableColor extends BlockPos {
    private int x;
    private int y;
    private int z;

    public MutableColor(int x, int y, int z) {
        super(0, 0, 0);
        this.set(x, y, z);
    }

    MutableColor(int x, int y, int z, int unused) {
        this(x, y, z);
    }

    public MutableColor set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public int getZ() {
        return this.z;
    }
}
