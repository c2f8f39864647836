// Stand-in for the host game engine's sphere particle (not rebuilt here).
package net;

public class SphereBody extends Entity {

    public SphereBody(World world) {
        super(world);
    }

    public SphereBody(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
