// Stand-in for the host game engine's bullet particle (not rebuilt here).
package net;

public class Bullet extends Entity {

    public Bullet(World world) {
        super(world);
    }

    public Bullet(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
