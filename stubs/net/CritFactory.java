// Stand-in for the host game engine's crit particle factory (not rebuilt here).
package net;

public class CritFactory implements ElementFactory {
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
        return new FadingParticle2(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
