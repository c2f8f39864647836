/*
 * Resource target with a mutable x,y position and a fixed enabled flag. The copy constructor takes
 * all four values from another region, so the copy's position can then be moved without changing
 * the original.
 */
package net;

public class TextureRegion
{
    private final ResourceKey2 target;
    private final boolean enabled;
    private double x;
    private double y;

    public TextureRegion(ResourceKey2 target, double x, double y, boolean flag)
    {
        this.target = target;
        this.x = x;
        this.y = y;
        this.enabled = flag;
    }

    public TextureRegion(TextureRegion other)
    {
        target = other.target;
        x = other.x;
        y = other.y;
        enabled = other.enabled;
    }

    public ResourceKey2 getTarget()
    {
        return target;
    }

    public double getX()
    {
        return x;
    }

    public void setX(double x)
    {
        this.x = x;
    }

    public double getY()
    {
        return y;
    }

    public void setY(double y)
    {
        this.y = y;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
