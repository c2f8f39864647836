/*
 * Mutable holder of three double coordinates with public fields and getters; the no-argument
 * constructor leaves all three at 0.0.
 */
package net;

public class ScreenPoint {
    public double x;
    public double y;
    public double z;

    public ScreenPoint() {
        super();
    }

    public double getZ() {
        return this.z;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public ScreenPoint(final double x, final double y, final double z) {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
