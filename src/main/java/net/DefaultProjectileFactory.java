/*
 * Ignores type, velocity and data, and always builds an EntityArrow at the given coordinates.
 */
package net;

public class DefaultProjectileFactory implements ElementFactory {

    @Override
    public Entity create(int type, World world, double x, double y, double z, double dx, double dy, double dz, int[] data) {
        return new EntityArrow(world, x, y, z);
    }

}
