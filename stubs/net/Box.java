// Stand-in for the host game engine's box (not rebuilt here).
package net;

public class Box {
    private boolean minY;
    private boolean maxY;
    private boolean minX;
    private boolean maxX;

    public boolean getMaxX() {
        return this.maxX;
    }

    public boolean getMinX() {
        return this.minX;
    }

    public boolean getMaxY() {
        return this.maxY;
    }

    public boolean getMinY() {
        return this.minY;
    }
}
