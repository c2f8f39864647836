/*
 * Creates a TintedParticle at the given position and speed, ignoring the id and params arguments.
 */
package net;

public class EntityFactory8 implements ElementFactory {
	
    @Override
    public Entity create(final int id, final World world, final double x, final double y, final double z, final double xSpeed, final double ySpeed, final double zSpeed, final int[] params) {
        return new TintedParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
