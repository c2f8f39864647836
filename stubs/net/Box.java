// Stand-in for the host game engine's box with bounds the viewport tests (not rebuilt here).
package net;

public class Box {
    private final double minX;
    private final double minY;
    private final double maxX;
    private final double maxY;

    public Box(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMaxY() {
        return this.maxY;
    }
}
