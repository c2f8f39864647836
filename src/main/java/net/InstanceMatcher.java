/*
 * Guava predicate that accepts LegacyEntity91 instances outright, and LegacyEntity101 instances
 * only when ControlFlow.getCache() returns a non-null array.
 */
package net;

import com.google.common.base.Predicate;

class InstanceMatcher implements Predicate {
   final EntityLiving owner;

   InstanceMatcher(EntityLiving owner) {
      this.owner = owner;
   }

   public boolean matches(Entity2 entity) {
      int[] flags = ControlFlow.getCache();
      if (entity instanceof LegacyEntity91) {
         return true;
      }

      // Checked after the LegacyEntity91 test, so a null cache rejects only the other types.
      if (flags == null) {
         return false;
      }

      return entity instanceof LegacyEntity101;
   }

   @Override
   public boolean apply(Object object) {
      return this.matches((Entity2)object);
   }
}
