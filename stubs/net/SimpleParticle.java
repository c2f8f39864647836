// Stand-in for the host game engine's heart particle (not rebuilt here).
package net;

public class SimpleParticle extends Entity {
    public SimpleParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
