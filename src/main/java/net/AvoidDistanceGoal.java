/*
 * Configures the parent goal for living-entity targets, avoiding each at four plus its size.
 */
package net;

class AvoidDistanceGoal extends WanderGoal2 {
   public AvoidDistanceGoal(EntityHorse pet) {
      super(pet, LivingEntity.class, 1.4, true);
   }

   @Override
   protected double getAvoidDistance(LivingEntity target) {
      return 4.0F + target.size;
   }
}
