/*
 * Creates a Particle at the given position and speed with index 144, ignoring id and args.
 */
package net;

public class ParticleFactory implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] args) {
      Particle particle = new Particle(world, x, y, z, xSpeed, ySpeed, zSpeed);
      particle.setIndex(144);
      return particle;
   }
}
