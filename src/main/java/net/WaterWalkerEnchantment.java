/*
 * Defines a three-level feet armour enchantment whose cost window starts at 10 per level and spans
 * 15 points; level 2 spans 20 to 35.
 */
package net;

public class WaterWalkerEnchantment extends Enchantment {
    public WaterWalkerEnchantment(int id, ResourceKey2 location, int weight) {
        super(id, location, weight, EnchantmentCategory.ARMOR_FEET);
        this.setName("waterWalker");
    }

    @Override
    public int getMinCost(int level) {
        return level * 10;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 15;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }
}
