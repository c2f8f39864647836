/*
 * Guava predicate that accepts an object only when it is a PredicateConstants instance.
 */
package net;

import com.google.common.base.Predicate;

class InstanceFilter implements Predicate {
   public boolean matches(Entity2 entity) {
      return entity instanceof PredicateConstants;
   }

   @Override
   public boolean apply(Object object) {
      return this.matches((Entity2)object);
   }
}
