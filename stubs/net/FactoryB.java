// Stand-in for the host game engine's suspended particle factory (not rebuilt here): it makes a plain particle.
package net;

public class FactoryB implements ElementFactory {
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
        return new Particle(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
