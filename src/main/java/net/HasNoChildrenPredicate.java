/*
 * A Guava predicate that casts each input to Entity2. It accepts the entity only when it is alive
 * and both child links are null, or accepts it whenever it is alive if FlowGuard returns no keys.
 */
package net;

import com.google.common.base.Predicate;

class HasNoChildrenPredicate implements Predicate {

   public boolean hasNoChildren(Entity2 entity) {
      String[] guardKeys = FlowGuard.getKeys();
      boolean alive = entity.isAlive();
      // without guard keys only the alive state is reported
      if(guardKeys == null) {
         return alive;
      }

      if(!alive) {
         return false;
      } else if(entity.firstChild != null) {
         return false;
      } else {
         boolean secondChildIsNull = entity.secondChild == null;
         return secondChildIsNull;
      }
   }

   @Override
   public boolean apply(Object object) {
      // A non-Entity2 argument makes this cast throw ClassCastException.
      return this.hasNoChildren((Entity2)object);
   }
}
