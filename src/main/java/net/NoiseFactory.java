package net;

public class NoiseFactory implements ElementFactory {
    @Override
    public Entity create(int id, World world, double x, double y, double z, double dx, double dy, double dz, int[] extra) {
        return new ParticleFade(world, x, y, z, dx, dy, dz);
    }
}
