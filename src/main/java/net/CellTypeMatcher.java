/*
 * Guava predicate that accepts an object only when it is a LivingEntity2 instance.
 */
package net;

import com.google.common.base.Predicate;

class CellTypeMatcher implements Predicate {
   public boolean matchesType(Entity2 entity) {
      return entity instanceof LivingEntity2;
   }

   @Override
   public boolean apply(Object o) {
      return this.matchesType((Entity2)o);
   }
}
