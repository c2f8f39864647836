/*
 * Defines a single-level head armour enchantment whose cost window is fixed at 1 to 41, whatever
 * level is passed.
 */
package net;

public class WaterWorkerEnchantment extends Enchantment {
   public WaterWorkerEnchantment(int id, ResourceKey2 location, int weight) {
      super(id, location, weight, EnchantmentCategory.ARMOR_HEAD);
      this.setName("waterWorker");
   }

   @Override
   public int getMinCost(int level) {
      return 1;
   }

   @Override
   public int getMaxCost(int level) {
      return this.getMinCost(level) + 40;
   }

   @Override
   public int getMaxLevel() {
      return 1;
   }
}
