/*
 * Two-level weapon enchantment whose minimum cost starts at 10 and steps up by 20.
 */
package net;

public class FireAspectEnchantment extends Enchantment {
   protected FireAspectEnchantment(int id, ResourceKey2 location, int weight) {
      super(id, location, weight, EnchantmentCategory.WEAPON);
      this.setName("fire");
   }

   @Override
   public int getMinCost(int level) {
      return 10 + 20 * (level - 1);
   }

   @Override
   public int getMaxCost(int level) {
      // The maximum builds on the base class minimum rather than this class's override.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
