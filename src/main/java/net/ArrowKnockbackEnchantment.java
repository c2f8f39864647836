/*
 * Defines a two-level bow enchantment whose enchanting cost window starts at 12 for level 1, rises
 * by 20 per level and spans 25 points.
 */
package net;

public class ArrowKnockbackEnchantment extends Enchantment {
    public ArrowKnockbackEnchantment(int id, ResourceKey2 location, int weight) {
        super(id, location, weight, EnchantmentCategory.BOW);
        this.setName("arrowKnockback");
    }

    @Override
    public int getMinCost(int level) {
        // Level 2 gives 12 + 20 = 32, so its window is 32 to 57.
        return 12 + (level - 1) * 20;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 25;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
