/*
 * Five-level digging enchantment for tools that also accepts shears.
 */
package net;

public class EfficiencyEnchantment extends Enchantment {
   protected EfficiencyEnchantment(int id, ResourceKey2 location, int weight) {
      super(id, location, weight, EnchantmentCategory.DIGGER);
      this.setName("digging");
   }

   @Override
   public int getMinCost(int level) {
      // Level 3 gives 21.
      return 1 + 10 * (level - 1);
   }

   @Override
   public int getMaxCost(int level) {
      // This uses the base class minimum, not the override above, before adding 50.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   @Override
   public boolean canApply(ItemStack stack) {
      // Shears match by identity and pass before the category check runs.
      if (stack.getItem() == Items.SHEARS) {
         return true;
      } else {
         return super.canApply(stack);
      }
   }
}
