/*
 * Head-armor enchantment with three levels; its cost window starts at ten per level and is thirty
 * wide.
 */
package net;

public class ArmorEnchantment extends Enchantment {
   public ArmorEnchantment(int id, ResourceKey2 location, int weight) {
      super(id, location, weight, EnchantmentCategory.ARMOR_HEAD);
      this.setName("");
   }

   @Override
   public int getMinCost(int level) {
      return 10 * level;
   }

   @Override
   public int getMaxCost(int level) {
      // Level 2 gives a window from 20 to 50.
      return this.getMinCost(level) + 30;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }
}
