/*
 * A Guava predicate that accepts any Direction2 except DOWN, casting each input before comparing.
 */
package net;

import com.google.common.base.Predicate;

class NotDownPredicate2 implements Predicate {
   public boolean isNotDown(Direction2 facing) {
      if (facing != Direction2.DOWN) {
         return true;
      }

      return false;
   }

   @Override
   public boolean apply(Object value) {
      return this.isNotDown((Direction2) value);
   }

}
