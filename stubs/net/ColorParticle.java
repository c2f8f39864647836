// Stand-in for the host game engine's firework trail particle (not rebuilt here).
package net;

public class ColorParticle extends Entity {
    public ColorParticle(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
