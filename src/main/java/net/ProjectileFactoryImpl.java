/*
 * Builds a digging particle at the given position and velocity, takes its block state from
 * params[0] as a state id, and returns the result of its init; params needs at least one element.
 */
package net;

public class ProjectileFactoryImpl implements ElementFactory {
    @Override
    public Entity create(
            int id, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] params
    ) {
        DiggingParticle particle = new DiggingParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, WorldBlock.getStateById(params[0]));
        return particle.init();
    }
}
