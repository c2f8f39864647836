/*
 * Ignores the id and params array and builds a WaterDropParticle from the world, position and
 * velocity.
 */
package net;

public class BlockFactory
    implements ElementFactory
{

    public BlockFactory()
    {
    }

    public Entity create(int id, World world, double x, double y, double z, double vx, double vy, double vz, int params[])
    {
        return new WaterDropParticle(world, x, y, z, vx, vy, vz);
    }
}
