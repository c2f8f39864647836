/*
 * Factory that builds a ShapeImpl at the given position and motion; id and extra are ignored.
 */
package net;

public class ShapeFactoryImpl implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] extra) {
      return new ShapeImpl(world, x, y, z, motionX, motionY, motionZ);
   }
}
