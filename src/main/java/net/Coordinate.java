/*
 * Immutable holder of an x,y pair and an enabled flag; the constructor is protected, so only
 * subclasses and this package can create one.
 */
package net;

public class Coordinate
{
    private final double x;
    private final double y;
    private final boolean enabled;

    protected Coordinate(double x, double y, boolean flag)
    {
        this.x = x;
        this.y = y;
        this.enabled = flag;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
