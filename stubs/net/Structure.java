package net;

// Stand-in for the host game engine's firework spark particle (not rebuilt here): a particle that keeps its particle manager.
public class Structure extends Entity {
    private final ParticleManager particleManager;

    public Structure(World world, double x, double y, double z, double motionX, double motionY, double motionZ, ParticleManager particleManager) {
        super(world, x, y, z, motionX, motionY, motionZ);
        this.particleManager = particleManager;
    }
}
