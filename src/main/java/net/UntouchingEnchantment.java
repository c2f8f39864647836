/*
 * Digger-category enchantment named "untouching" with one level and a fixed minimum cost, which
 * also accepts shears beyond the category's items.
 */
package net;

public class UntouchingEnchantment extends Enchantment {
   protected UntouchingEnchantment(int id, ResourceKey2 key, int weight) {
      super(id, key, weight, EnchantmentCategory.DIGGER);
      this.setName("untouching");
   }

   @Override
   public int getMinCost(int level) {
      return 15;
   }

   @Override
   public int getMaxCost(int level) {
      // Derived from the base class's minimum cost, not the constant 15 returned above.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 1;
   }

   @Override
   public boolean isCompatible(Enchantment other) {
      // When EnchantUtil.getState() is 0, LOOT_DIGGER is additionally excluded.
      return EnchantUtil.getState() != 0 ? super.isCompatible(other) : super.isCompatible(other) && other.id !=
                                                                                             LOOT_DIGGER.id;
   }

   @Override
   public boolean canApply(ItemStack stack) {
      return stack.getItem() == Items.SHEARS || super.canApply(stack);
   }
}
