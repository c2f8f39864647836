// Stand-in for the host game engine's spell particle (not rebuilt here).
package net;

public class BasicParticle extends Entity {
    public BasicParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
