/*
 * Chases the owner's attack target and hits it when in reach. shouldExecute adopts the target,
 * updateTask steers and attacks each tick, and continueExecuting ends the chase when the target
 * dies or gets too far away.
 */
package net;

public class ApproachTargetTask extends Goal {
   World world;
   EntityCreature owner;
   LivingEntity target;
   int cooldown;

   public ApproachTargetTask(EntityCreature creature) {
      this.owner = creature;
      this.world = creature.world;
      this.setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      LivingEntity entityliving = this.owner.getAttackTarget();
      if (entityliving == null) {
         return false;
      } else {
         this.target = entityliving;
         return true;
      }
   }

   @Override
   public boolean continueExecuting() {
      // Ends when the target dies or is more than 15 blocks away (225 is 15 squared). Otherwise it
      // runs while a path remains or the owner still has an attack target.
      return !this.target.isEntityAlive() ? false : (this.owner.getDistanceSqToEntity(this.target) > 225.0D ? false : !this.owner.getNavigator().isPathDone() || this.shouldExecute());
   }

   @Override
   public void resetTask() {
      this.target = null;
      this.owner.getNavigator().clearPath();
   }

   @Override
   public void updateTask() {
      this.owner.getLookHelper().lookAt(this.target, 30.0F, 30.0F);
      // Reach is twice the width, squared: a width of 0.6 gives 1.44, so 1.2 blocks.
      double reachSq = this.owner.width * 2.0F * this.owner.width * 2.0F;
      double distanceSq = this.owner.getDistanceSq(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
      double speed = 0.8D;
      // Speed is 1.33 between reach and 4 blocks, 0.6 inside reach or out to 15 blocks, and 0.8
      // beyond that.
      if (distanceSq > reachSq && distanceSq < 16.0D) {
         speed = 1.33D;
      } else if (distanceSq < 225.0D) {
         speed = 0.6D;
      }

      this.owner.getNavigator().moveToEntity(this.target, speed);
      this.cooldown = Math.max(this.cooldown - 1, 0);
      // Attacks need the target in reach and the cooldown spent, then wait 20 updates.
      if (distanceSq <= reachSq && this.cooldown <= 0) {
         this.cooldown = 20;
         this.owner.attackEntityAsMob(this.target);
      }
   }
}
