/*
 * A Guava predicate that accepts a player only when the player is nearer the owning boat than the
 * 2500 squared-distance limit and is in survival or adventure mode.
 */
package net;

import com.google.common.base.Predicate;

class DistancePredicate
implements Predicate {
   final EntityBoat owner;

   DistancePredicate(EntityBoat owner) {
      this.owner = owner;
   }

   public boolean test(RemotePlayer player) {
      // only players within 50 blocks (squared distance)
      if (this.owner.getDistanceSq(player) >= 2500.0D) return false;
      return player.interactionManager.isSurvivalOrAdventure();
   }

   @Override
   public boolean apply(Object input) {
      // Input that is not a RemotePlayer throws ClassCastException.
      return this.test((RemotePlayer)input);
   }
}
