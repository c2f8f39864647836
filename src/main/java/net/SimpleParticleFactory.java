/*
 * Builds a SimpleParticle at the given position and speed, ignoring the id and the extra args.
 */
package net;

public class SimpleParticleFactory implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] args) {
      return new SimpleParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}
