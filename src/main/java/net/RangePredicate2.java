/*
 * A Guava predicate that accepts an entity whose floored and normalized rotation lies between min
 * and max inclusive.
 */
package net;

import com.google.common.base.Predicate;

class RangePredicate2 implements Predicate
{
   private final int min;
   private final int max;
   
   RangePredicate2(int minIn, int maxIn) {
      this.min = minIn;
      this.max = maxIn;
   }
   
   public boolean test(Entity2 entity) {
      int[] flags = SelectorFlags.getFlags();
      int angle = TargetSelector2.normalizeAngle((int)Math.floor((double)entity.rotation));
      if (flags != null) {
         return this.min <= this.max;
      }
      // A range with min above max wraps around.
      return this.min<=this.max?angle>=this.min && angle<=this.max:angle>=this.min || angle<=this.max;
   }
   
   @Override
   public boolean apply(Object entity) {
      return this.test((Entity2)entity);
   }
}
