/*
 * Creates a FadingParticle3 at the given position, narrowing the three velocity doubles to float;
 * the id and params arguments are not used.
 */
package net;

public class EntityFactory5 implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
      return new FadingParticle3(world, x, y, z, (float)velocityX, (float)velocityY, (float)velocityZ);
   }
}
