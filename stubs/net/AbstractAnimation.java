// Stand-in for the host game engine's positioned sound (not rebuilt here): where a sound plays, how loud, and whether it repeats.
package net;

public abstract class AbstractAnimation implements WorldBorderState {
    protected final ResourceKey2 location;
    protected float volume;
    protected float pitch;
    protected float x;
    protected float y;
    protected float z;
    protected boolean repeat;
    protected int repeatDelay;
    protected Component attenuation;

    protected AbstractAnimation(ResourceKey2 location) {
        this.location = location;
    }

    @Override
    public ResourceKey2 getSound() {
        return this.location;
    }

    @Override
    public boolean isActive() {
        return this.repeat;
    }

    @Override
    public int getTicks() {
        return this.repeatDelay;
    }

    @Override
    public float getWarningDistance() {
        return this.volume;
    }

    @Override
    public float getDamageAmount() {
        return this.pitch;
    }

    @Override
    public float getSize() {
        return this.x;
    }

    @Override
    public float getCenterX() {
        return this.y;
    }

    @Override
    public float getCenterZ() {
        return this.z;
    }

    @Override
    public Component getExtra() {
        return this.attenuation;
    }
}
