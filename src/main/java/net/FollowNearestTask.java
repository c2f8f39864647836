/*
 * A goal that lets a host look at a nearby MobEntity2 whose effect ticks are positive, path toward
 * it, and clear its effect once close. shouldExecute searches a box grown by 6 horizontally and 2
 * vertically and keeps the match in target. startExecuting draws a random tick value that
 * updateTask waits for before it starts pathing. hasPathed and cooldownTicks carry state between
 * updateTask calls.
 */
package net;

import java.util.Iterator;
import java.util.List;

public class FollowNearestTask extends Goal {
   private BlockEntity host;
   private MobEntity2 target;
   private int cooldownTicks;
   private boolean hasPathed;

   public FollowNearestTask(BlockEntity host) {
      this.host = host;
      // The mutex value 3 sets the two lowest bits.
      this.setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      boolean flag = Goal.readFlagA();
      int ticks = this.host.getEffectTicks();
      if (flag) {
         if (ticks >= 0) {
            return false;
         }

         if (this.host.world.isDay() == false) {
            return false;
         }
      } else if (ticks == 0) {
         return false;
      }

      List candidates = this.host.world.getEntitiesOfClass(MobEntity2.class, this.host.getBoundingBox().expand(6.0, 2.0, 6.0));
      if (flag && candidates.isEmpty()) {
         return false;
      }

      Iterator iterator = candidates.iterator();
      // with a clear flag the first element is taken without a hasNext check
      boolean skipCheck = !flag;

      // Scans for the first candidate with positive effect ticks; a match is stored even when the
      // flag is clear.
      while (skipCheck || iterator.hasNext()) {
         skipCheck = false;
         MobEntity2 candidate = (MobEntity2)iterator.next();
         if (candidate.getEffectTicks() > 0) {
            this.target = candidate;
            if (!flag) {
               return false;
            }

            break;
         }
      }

      // A target left over from an earlier run also makes this true, which is why resetTask nulls
      // it.
      return this.target != null;
   }

   @Override
   public boolean continueExecuting() {
      boolean flag = Goal.readFlagB();
      int ticks = this.target.getEffectTicks();
      if (flag) {
         return (ticks & 1) != 0;
      }

      return ticks > 0;
   }

   @Override
   public void startExecuting() {
      // nextInt(320) yields 0 to 319, and pathing starts only on a tick where the target's effect
      // ticks equal this value.
      this.cooldownTicks = this.host.getRandom().nextInt(320);
      this.hasPathed = false;
      this.target.getNavigator().clearPath();
   }

   @Override
   public void resetTask() {
      this.target = null;
      this.host.getNavigator().clearPath();
   }

   @Override
   public void updateTask() {
      boolean flag = Goal.readFlagB();
      this.host.getLookHelper().setLookPositionWithEntity(this.target, 30.0F, 30.0F);
      int ticks = this.target.getEffectTicks();
      if (flag) {
         if (ticks >= 0) {
            return;
         }
      } else {
         // Example: with cooldownTicks 100, the move begins when the target's ticks read exactly
         // 100; if they skip past 100, hasPathed stays false and nothing after this runs.
         if (ticks == this.cooldownTicks) {
            this.host.getNavigator().moveToEntity(this.target, 0.5);
            this.hasPathed = true;
         }

         if (!this.hasPathed) {
            return;
         }

         double distance = this.host.getDistanceSq(this.target);
         // A squared distance below 4.0 means the host is within 2 blocks, and only then is the
         // effect cleared and the path dropped.
         if (!(distance < 4.0)) {
            return;
         }
      }

      this.target.setEffectTicks(false);
      this.host.getNavigator().clearPath();
   }
}
