// Stand-in for the host game engine's enchantment target kinds (not rebuilt here).
package net;

public enum EnchantmentCategory {
    ALL,
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    ARMOR_TORSO,
    ARMOR_HEAD,
    WEAPON,
    DIGGER,
    FISHING_ROD,
    BREAKABLE,
    BOW;

    public boolean canEnchant(final Item item) {
        return this == ALL || this == BREAKABLE && item.isDamageable();
    }
}
