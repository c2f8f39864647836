/*
 * Bow enchantment with five levels; its cost windows start at 1 and step up by 10 per level.
 */
package net;

public class ArrowDamageEnchantment extends Enchantment {
   public ArrowDamageEnchantment(int id, ResourceKey2 location, int weight) {
      super(id, location, weight, EnchantmentCategory.BOW);
      this.setName("arrowDamage");
   }

   @Override
   public int getMinCost(int level) {
      return 1 + (level - 1) * 10;
   }

   @Override
   public int getMaxCost(int level) {
      // The window is fifteen wide, so level 3 spans 21 to 36.
      return this.getMinCost(level) + 15;
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }
}
