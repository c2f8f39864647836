/*
 * Ignores type, motion and params and always builds a Bullet at the given position in world.
 */
package net;

public class EntityFactory3 implements ElementFactory
{
   @Override
   public Entity create(int type, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] params) {
      return new Bullet(world, x, y, z);
   }
}
