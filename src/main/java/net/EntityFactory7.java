/*
 * Builds a Particle at the given position with alpha 0.15 and uses the three velocity arguments
 * again as its red, green and blue color values.
 */
package net;

public class EntityFactory7 implements ElementFactory {

    @Override
    public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
        Entity lightSource = new Particle(world, x, y, z, velocityX, velocityY, velocityZ);
    	lightSource.setAlpha(0.15F);
        lightSource.setColor((float) velocityX, (float) velocityY, (float) velocityZ);

        return lightSource;
    }
}
