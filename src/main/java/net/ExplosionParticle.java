/*
 * Emitter entity that draws nothing itself: each tick it scatters six large explosion particles
 * around its position, then advances its age and removes itself when the age reaches eight while
 * the manager's guard state is nonzero.
 */
package net;

public class ExplosionParticle extends Entity {
   private int age;
   private int maxAge = 8;

   protected ExplosionParticle(World worldIn, double pos_x, double pos_y, double pos_z, double speedX, double speedY, double speedZ) {
      super(worldIn, pos_x, pos_y, pos_z, 0.0D, 0.0D, 0.0D);
   }

   @Override
   public void renderParticle(BufferBuilder worldRendererIn, Entity2 entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
   }

   @Override
   public void tick() {
      int guardState = ParticleManager.getGuardState();

      for (int i = 0; i < 6; ++i) {
         // Two uniform draws subtracted give (-1, 1), clustered near zero, so each spawn lands
         // within four blocks on every axis.
         double x = this.posX + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         double y = this.posY + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         double z = this.posZ + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, x, y, z, (double)((float)this.age / (float)this.maxAge), 0.0D, 0.0D, new int[0]);
      }

      ++this.age;
      if (guardState != 0 && this.age == this.maxAge) {
         this.setDead();
      }
   }

   @Override
   public int getRenderPass() {
      return 1;
   }
}
