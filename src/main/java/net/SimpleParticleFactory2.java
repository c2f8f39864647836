/*
 * Creates a DragParticle at the given position and velocity, ignoring id and numArray.
 */
package net;

public class SimpleParticleFactory2 implements ElementFactory
{
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velX, double velY, double velZ, int[] numArray)
    {
        return new DragParticle(world, x, y, z, velX, velY, velZ);
    }
}
