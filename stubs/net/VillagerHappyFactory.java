package net;

// Stand-in for the host game engine's factory of the happy villager particle (not rebuilt here): it makes the project's
// drifting aura particle.
public class VillagerHappyFactory implements ElementFactory {
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velX, double velY, double velZ, int[] params) {
        return new DragParticle(world, x, y, z, velX, velY, velZ);
    }
}
