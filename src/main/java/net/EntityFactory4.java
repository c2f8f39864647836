/*
 * Factory that ignores instanceType and parameters and creates an ExplosionParticle at the given
 * position with the given speed.
 */
package net;

public class EntityFactory4 implements ElementFactory {

   @Override
   public Entity create(int instanceType, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
      return new ExplosionParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}
