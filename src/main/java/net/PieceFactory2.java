/*
 * Creates a Structure entity at the given position and velocity, using the client's particle
 * manager, and sets its alpha just below fully opaque before returning it.
 */
package net;

public class PieceFactory2 implements ElementFactory {
   @Override
   public Entity create(int particleId, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] args) {
      Structure spark = new Structure(world, x, y, z, velocityX, velocityY, velocityZ, Minecraft2.getInstance().particleManager);
      spark.setAlpha(0.99F);
      return spark;
   }
}
