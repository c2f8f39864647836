/*
 * Guava predicate that accepts every Direction2 except UP; null also passes, while objects of
 * other types fail the cast.
 */
package net;

import com.google.common.base.Predicate;

class NotUpPredicate implements Predicate {
   public boolean isNotUp(Direction2 direction) {
      if (direction != Direction2.UP) {
         return true;
      }

      return false;
   }

   @Override
   public boolean apply(Object o) {
      return this.isNotUp((Direction2)o);
   }
}
