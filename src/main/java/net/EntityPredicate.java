/*
 * Target filter that accepts a living entity when it is visible, within the owner's target range
 * and passes the shared suitability check.
 */
package net;

import com.google.common.base.Predicate;

class EntityPredicate implements Predicate {
   final RangeHolder source;

   EntityPredicate(RangeHolder source) {
      this.source = source;
   }

   public boolean test(LivingEntity entity) {
      boolean active = Goal.isActive();
      double range = this.source.getTargetRange();
      boolean sneaking = entity.isSneaking();
      if (!active) {
         return sneaking;
      }

      if (sneaking) {
         // Sneaking shrinks the range to 80 percent, so a range of 16 becomes about 12.8.
         range *= 0.800000011920929D;
      }

      if (entity.isInvisible()) {
         return false;
      }

      // Distance is measured from the owner of the range holder, and an entity exactly at the
      // range limit still passes.
      double distance = entity.distanceTo(RangeHolder.getOwner(this.source));
      if (distance > range) {
         return false;
      }

      return Checker.isSuitableTarget(RangeHolder.getOwner(this.source), entity, false, true);
   }

   @Override
   public boolean apply(Object entity) {
      // Bridge for the raw Guava Predicate; a non-LivingEntity argument fails with
      // ClassCastException.
      return this.test((LivingEntity)entity);
   }
}
