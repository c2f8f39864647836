package net;

public class DefaultProjectileFactory implements ElementFactory {

    @Override
    public Entity create(int type, World world, double x, double y, double z, double dx, double dy, double dz, int[] data) {
        return new ArrowEntity(world, x, y, z);
    }

}
