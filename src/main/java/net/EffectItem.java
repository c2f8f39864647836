/*
 * Edible item with two variants chosen by damage value: 0 is the plain rare form, while any higher
 * value glints, shows as epic and grants stronger effects instead of the inherited ones.
 */
package net;

import java.util.List;

public class EffectItem extends PotionItem {
   public EffectItem(int amount, float saturation, boolean wolfFood) {
      super(amount, saturation, wolfFood);
      this.setHasSubtypes(true);
   }

   @Override
   public boolean hasGlint(ItemStack stack) {
      return stack.getDamage() > 0;
   }

   @Override
   public Rarity getRarity(ItemStack stack) {
      return stack.getDamage() == 0 ? Rarity.RARE : Rarity.EPIC;
   }

   @Override
   protected void applyEffect(ItemStack stack, World world, LivingEntity2 player) {
      // Absorption is added for both variants, but only on the server.
      if (!world.isRemote) {
         player.addPotionEffect(new PotionEffect(StatusEffect.ABSORPTION.id, 2400, 0));
      }

      // The strong variant skips the inherited effects entirely, and the client returns before
      // adding anything.
      if (stack.getDamage() > 0) {
         if (world.isRemote) {
            return;
         }

         player.addPotionEffect(new PotionEffect(StatusEffect.REGENERATION.id, 600, 4));
         player.addPotionEffect(new PotionEffect(StatusEffect.RESISTANCE.id, 6000, 0));
         player.addPotionEffect(new PotionEffect(StatusEffect.FIRE_RESISTANCE.id, 6000, 0));
      } else {
         super.applyEffect(stack, world, player);
      }
   }

   @Override
   public void getSubItems(Item item, ItemType type, List items) {
      // Damage values 0 and 1 list both variants.
      items.add(new ItemStack(item, 1, 0));
      items.add(new ItemStack(item, 1, 1));
   }
}
