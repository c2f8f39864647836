/*
 * Makes the mob pick a nearby BlockEntity and keep turning its look toward it. shouldExecute
 * chooses the target, startExecuting arms a 400-tick counter and sets the mob's effect flag,
 * updateTask looks and counts down, and resetTask clears the flag and the target.
 */
package net;

public class LookAtTargetGoal extends Goal {
   private MobEntity2 mob;
   private BlockEntity target;
   private int cooldown;

   public LookAtTargetGoal(MobEntity2 mob) {
      this.mob = mob;
      this.setFlags(3);
   }

   @Override
   public boolean shouldExecute() {
      boolean bypassed = Goal.isBypassed();
      boolean active = this.mob.world.isActive();
      if (!bypassed && !active) {
         return false;
      } else if (bypassed ? active : this.mob.getRandom().nextInt(8000) != 0) {
         return false;
      } else {
         // Searches a box grown 6 blocks sideways and 2 blocks vertically around the mob, leaving
         // the mob itself out.
         this.target = (BlockEntity)this.mob.world.findEntity(BlockEntity.class, this.mob.getBoundingBox().expand(6.0D, 2.0D, 6.0D), this.mob);
         return this.target != null;
      }
   }

   @Override
   public boolean continueExecuting() {
      if (!Goal.isInverted()) {
         return (this.cooldown & 1) != 0;
      }
      return this.cooldown > 0;
   }

   @Override
   public void startExecuting() {
      this.cooldown = 400;
      this.mob.setEffectTicks(true);
   }

   @Override
   public void resetTask() {
      this.mob.setEffectTicks(false);
      this.target = null;
   }

   @Override
   public void updateTask() {
      this.mob.getLookControl().lookAt(this.target, 30.0F, 30.0F);
      --this.cooldown;
   }
}
