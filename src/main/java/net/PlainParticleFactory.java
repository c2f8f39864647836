/*
 * Creates a GenericParticle at the given position and velocity, ignoring id and extraData.
 */
package net;

public class PlainParticleFactory implements ElementFactory
{
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velX, double velY, double velZ, int[] extraData)
    {
        return new GenericParticle(world, x, y, z, velX, velY, velZ, null);
    }
}
