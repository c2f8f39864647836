// Stand-in for the host game engine's smoke particle (not rebuilt here).
package net;

public class GenericParticle extends Entity {
    public GenericParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, Object source) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
