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

    // Any item for ALL, a damageable one for BREAKABLE, else an item whose creative tab lists this kind.
    public boolean canEnchant(final Item item) {
        if (this == ALL) {
            return true;
        }
        if (this == BREAKABLE) {
            return item.isDamageable();
        }
        return item.getItemType() != null && item.getItemType().hasCategory(this);
    }
}
