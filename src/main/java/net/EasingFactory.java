/*
 * Builds a SmokeParticle from position and velocity; the index and int array are ignored.
 */
package net;

public class EasingFactory implements ElementFactory{

    public EasingFactory() {
    }

    @Override
    public Entity create(int idx, World world, double x, double y, double z, double dx, double dy, double dz, int[] vector) {
        return new SmokeParticle(world, x, y, z, dx, dy, dz );
    }
}
