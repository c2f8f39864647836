/*
 * Factories for animations of a resource key that fill volume, pitch, repeat, easing and three
 * float fields inherited from AbstractAnimation.
 */
package net;

public class ScaledSprite extends AbstractAnimation
{
    /**
     * The scale argument becomes pitch, and volume is fixed at 0.25.
     */
    public static ScaledSprite ofScaled(ResourceKey2 key, float scale) {
        return new ScaledSprite(key, 0.25F, scale, false, 0, Component.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static ScaledSprite of(ResourceKey2 key) {
        return new ScaledSprite(key, 1.0F, 1.0F, false, 0, Component.NONE, 0.0F, 0.0F, 0.0F);
    }
    
    /**
     * start, end and speed fill x, y and z in that order.
     */
    public static ScaledSprite ofLinear(ResourceKey2 key, float start, float end, float speed)
    {
        return new ScaledSprite(key, 4.0F, 1.0F, false, 0, Component.LINEAR, start, end, speed);
    }

    public ScaledSprite(ResourceKey2 key, float scale, float speed, float end, float speedIn, float weight)
    {
        this(key, scale, speed, false, 0, Component.LINEAR, end, speedIn, weight);
    }

    /**
     * Parameters map by position, not by name: end fills x, speedIn y, weight z, finished repeat
     * and duration repeatDelay.
     */
    private ScaledSprite(ResourceKey2 key, float scale, float speed, boolean finished, int duration, Component easing, float end, float speedIn, float weight)
    {
        super(key);
        this.volume = scale;
        this.pitch = speed;
        this.x = end;
        this.y = speedIn;
        this.z = weight;
        this.repeat = finished;
        this.repeatDelay = duration;
        this.attenuation = easing;
    }
}
