package net;

public class EntityFactory2 implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] data) {
      return new GlowParticle(world, x, y, z, velocityX, velocityY, velocityZ);
   }
}
