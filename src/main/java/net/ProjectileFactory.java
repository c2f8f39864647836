/*
 * Creates a FadingParticle at the given position and velocity, ignoring id and meta.
 */
package net;

public class ProjectileFactory implements ElementFactory{

    @Override
    public Entity create(int id, World world, double x, double y, double z, double vx, double vy, double vz, int[] meta) {
        return new FadingParticle(world,x,y,z,vx,vy,vz);
    }
}
