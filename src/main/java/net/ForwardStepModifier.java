/*
 * Status effect that resets an entity's health when its attribute modifiers are removed. With a
 * zero PotionEffect state, health is always set to the maximum. With a nonzero state, health is
 * changed only when it exceeds the maximum, so it is clamped down.
 */
package net;

public class ForwardStepModifier extends StatusEffect {
   public ForwardStepModifier(int id, ResourceKey2 key, boolean flag, int value) {
      super(id, key, flag, value);
   }

   @Override
   public void removeAttributeModifiers(LivingEntity entity, ModifierListener attributeMap, int amplifier) {
      int state = PotionEffect.checkState();
      super.removeAttributeModifiers(entity, attributeMap, amplifier);
      LivingEntity target = entity;
      if(state != 0) {
         if(entity.getHealth() > entity.getMaxHealth()) {
            target = entity;
         } else {
            return;
         }
      }

      target.setHealth(entity.getMaxHealth());
   }
}
