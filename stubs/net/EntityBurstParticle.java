// Stand-in for the host game engine's firework spark particle (not rebuilt here).
package net;

public class EntityBurstParticle extends Entity {
    private final ParticleManager particleManager;
    private boolean trail;
    private boolean twinkle;
    private int fadeColor;

    public EntityBurstParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ParticleManager particleManager) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.particleManager = particleManager;
    }

    public void setTrail(boolean trail) {
        this.trail = trail;
    }

    public void setTwinkle(boolean twinkle) {
        this.twinkle = twinkle;
    }

    public void setColor(int color) {
        this.setColor((float) (color >> 16 & 255) / 255.0F, (float) (color >> 8 & 255) / 255.0F, (float) (color & 255) / 255.0F);
    }

    public void setFadeColor(int color) {
        this.fadeColor = color;
    }
}
