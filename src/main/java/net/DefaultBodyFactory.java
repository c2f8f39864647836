/*
 * Builds a ModelDisplayEntity from the world and the first three doubles; the ID, the other
 * doubles and data are ignored.
 */
package net;

public class DefaultBodyFactory implements ElementFactory
{
    @Override
    public Entity create(final int entityID, final World world, final double a, final double b, final double c, final double d, final double e, final double f, final int[] data) {
        return new ModelDisplayEntity(world, a, b, c);
    }
}
