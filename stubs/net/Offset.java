package net;

// Stand-in for the host game engine's mutable block offset (not rebuilt here).
public class Offset {
    private int x;
    private int y;
    private int z;

    public Offset(int x, int y, int z) {
        this.set(x, y, z);
    }

    public void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
