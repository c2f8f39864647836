/*
 * Builds a SimpleParticle at the given spot, 0.5 higher on y, with the given velocity, variant 81
 * and white color; id and params go unused.
 */
package net;

public class DefaultEntityFactory2 implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
      Entity particle = new SimpleParticle(world, x, y + 0.5D, z, velocityX, velocityY, velocityZ);
      particle.setVariant(81);
      particle.setColor(1.0F, 1.0F, 1.0F);
      return particle;
   }
}
