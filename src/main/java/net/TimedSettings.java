/*
 * A mutable bundle of timing and placement settings tied to a TickPhase. The phase is set once in
 * the constructor and has no setter. Every other value can be changed through its setter, and
 * spread and height can also be set together from a vector. Building an instance may install a
 * fresh string array in Entity2 as a side effect.
 */
package net;

import org.lwjgl.util.vector.Vector2f;

public class TimedSettings extends AbstractComponent
{
    private TickPhase state;
    private double speed;
    private double scale;
    private double delay;
    private float spread;
    private float height;
    private boolean enabled2;
    private boolean visible;
    private boolean locked;

    public TimedSettings(TickPhase state, double speed, double scale, double delay, float spread, float height, boolean enabled2, boolean visible, boolean locked)
    {
        this.state = state;
        this.speed = speed;
        this.scale = scale;
        this.delay = delay;
        this.spread = spread;
        this.height = height;
        this.enabled2 = enabled2;
        this.visible = visible;
        this.locked = locked;

        // When TickPhase has nothing to describe, Entity2 is given a new four-slot string array
        // before the object is used.
        if (TickPhase.describe() == null)
        {
            Entity2.setStrings(new String[4]);
        }
    }

    public boolean isPreState()
    {
        // Goes through getState, so it compares against the phase fixed at construction.
        return this.getState() == TickPhase.PRE;
    }

    public double getSpeed()
    {
        return this.speed;
    }

    public void setSpeed(double speed)
    {
        this.speed = speed;
    }

    public double getScale()
    {
        return this.scale;
    }

    public void setScale(double scale)
    {
        this.scale = scale;
    }

    public double getDelay()
    {
        return this.delay;
    }

    public void setDelay(double delay)
    {
        this.delay = delay;
    }

    public float getSpread()
    {
        return this.spread;
    }

    public void setSpread(float spread)
    {
        this.spread = spread;
    }

    public float getHeight()
    {
        return this.height;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public boolean isEnabled2()
    {
        return this.enabled2;
    }

    /**
     * Named setEnabled, yet it writes the enabled2 flag read by isEnabled2.
     */
    public void setEnabled(boolean enabled2)
    {
        this.enabled2 = enabled2;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    /**
     * The vector's x becomes the spread and its y the height, each through its setter.
     */
    public void setFromVector(Vector2f vec)
    {
        this.setSpread(vec.getX());
        this.setHeight(vec.getY());
    }

    public TickPhase getState()
    {
        return this.state;
    }
}
