/*
 * Defines a three-level loot bonus enchantment whose name depends on the category it is built for.
 * Its cost window starts at 15 and rises by 9 per level. It refuses to combine with
 * Enchantment.TOUCH when EnchantUtil.getState() returns zero.
 */
package net;

public class LootBonusEnchantment extends Enchantment {
   protected LootBonusEnchantment(int id, ResourceKey2 location, int weight, EnchantmentCategory category) {
      super(id, location, weight, category);
      if (category == EnchantmentCategory.DIGGER) {
         this.setName("lootBonusDigger");
      } else if (category == EnchantmentCategory.FISHING_ROD) {
         this.setName("lootBonusFishing");
      } else {
         this.setName("lootBonus");
      }

   }

   @Override
   public int getMinCost(int level) {
      // Level 3 gives 15 + 18 = 33.
      return 15 + (level - 1) * 9;
   }

   @Override
   public int getMaxCost(int level) {
      // The base here is the parent's getMinCost, not the override above.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   public boolean isCompatible(Enchantment other) {
      int state = EnchantUtil.getState();
      boolean compatible = super.isCompatible(other);
      // A nonzero state returns the parent's answer without the TOUCH check.
      if (state != 0) {
         return compatible;
      }

      return compatible && other.id != Enchantment.TOUCH.id;
   }
}
