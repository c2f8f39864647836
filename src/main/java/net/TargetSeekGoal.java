/*
 * Chooses a target for a MobEntity2 from its village. It looks at the closest aggressor, and with
 * a 1 in 20 chance falls back to the nearest player when that aggressor isn't targetable. A
 * Creeper is never chosen. The pick is kept in the target field and handed to the mob in
 * startExecuting.
 */
package net;

public class TargetSeekGoal extends Helper {
   MobEntity2 mob;
   LivingEntity target;

   public TargetSeekGoal(MobEntity2 mob) {
      super(mob, false, true);
      this.mob = mob;
      this.setControlFlags(1);
   }

   @Override
   public boolean shouldExecute() {
      boolean inverted = Goal.readInverted();
      Village village = this.mob.getEventTracker();
      if (!inverted) {
         if (village == null) {
            return false;
         }

         this.target = village.findClosestAggressor(this.mob);
      }

      boolean isCreeper = this.target instanceof Creeper;
      // In inverted mode no lookup happens, and the result is whether the stored target is a
      // Creeper.
      if (inverted) {
         return isCreeper;
      }

      if (isCreeper) {
         return false;
      }

      if (this.isTargetable(this.target, false)) {
         return true;
      }

      if (this.taskOwner.getRandom().nextInt(20) != 0) {
         return false;
      }

      this.target = village.findNearestPlayer(this.mob);
      return this.isTargetable(this.target, false);
   }

   @Override
   public void startExecuting() {
      this.mob.setTarget(this.target);
      super.startExecuting();
   }
}
