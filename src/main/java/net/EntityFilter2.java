/*
 * Guava predicate that accepts a living Entity2. When Goal.isDebugMode() is true, the owning
 * task's entity filter must also accept the target.
 */
package net;

import com.google.common.base.Predicate;

class EntityFilter2 implements Predicate {
   final TargetNearestEntityTask delegate;

   EntityFilter2(TargetNearestEntityTask delegate) {
      this.delegate = delegate;
   }

   public boolean matches(Entity2 target) {
      boolean checkFilter = Goal.isDebugMode();
      boolean alive = target.isAlive();
      if (!checkFilter) {
         return alive;
      }

      return alive && this.delegate.entity.getFilter().isValidTarget(target);
   }

   @Override
   public boolean apply(Object target) {
      // Casts to Entity2, so any other input type throws ClassCastException.
      return this.matches((Entity2)target);
   }
}
