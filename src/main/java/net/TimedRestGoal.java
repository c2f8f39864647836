/*
 * Walks an EntityCreature, at the given speed, to a position found by
 * PositionFinder.findPosition(mob, 10, 7). When Goal.readFlag() is true, a run needs a found
 * position. Unless stop() was called, it also needs an age below 100 and a pass of a 1 in cooldown
 * random check. startExecuting sends the navigator there, and continueExecuting lasts while the
 * path isn't done; readInverted flips that test.
 */
package net;

public class TimedRestGoal extends Goal {
   private EntityCreature mob;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double speed;
   private int cooldown;
   private boolean finished;

   public TimedRestGoal(EntityCreature pathfinder, double speed) {
      // The default cooldown of 120 lets the random check pass about once in 120 calls.
      this(pathfinder, speed, 120);
   }

   public TimedRestGoal(EntityCreature pathfinder, double speed, int cooldown) {
      this.mob = pathfinder;
      this.speed = speed;
      this.cooldown = cooldown;
      this.setControlFlags(1);
   }

   @Override
   public boolean shouldExecute() {
      boolean flag = Goal.readFlag();
      if (flag && !this.finished) {
         if (this.mob.getAge() >= 100) {
            return false;
         }

         if (this.mob.getRandom().nextInt(this.cooldown) != 0) {
            return false;
         }
      }

      Bounds target = PositionFinder.findPosition(this.mob, 10, 7);
      // Without the flag the found position isn't stored, so startExecuting heads to the
      // coordinates kept from an earlier run.
      if (!flag) {
         return true;
      }

      if (target == null) {
         return false;
      }

      this.targetX = target.x;
      this.targetY = target.y;
      this.targetZ = target.z;
      // Clearing finished means the next start again needs the age and random checks.
      this.finished = false;
      return true;
   }

   @Override
   public boolean continueExecuting() {
      boolean inverted = Goal.readInverted();
      return inverted ? this.mob.getNavigator().isPathDone() : !this.mob.getNavigator().isPathDone();
   }

   @Override
   public void startExecuting() {
      this.mob.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   // Makes the next shouldExecute skip the age and random checks.
   public void stop() {
      this.finished = true;
   }

   /**
    * Becomes the bound of the random check in shouldExecute, so a value of 1 passes every call.
    */
   public void setCooldown(int cooldown) {
      this.cooldown = cooldown;
   }
}
