/*
 * Guava predicate that accepts an entity exactly when its isAlive() returns true.
 */
package net;

import com.google.common.base.Predicate;

class EntityPredicate2 implements Predicate
{
   final LivingEntity entity;

   EntityPredicate2(LivingEntity entity) {
      this.entity = entity;
   }

   public boolean matches(Entity2 input) {
      return input.isAlive();
   }

   @Override
   public boolean apply(Object input) {
      // Inputs that are not Entity2 throw ClassCastException from this cast.
      return this.matches((Entity2)input);
   }
}
