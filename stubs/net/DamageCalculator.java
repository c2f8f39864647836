// Stand-in for the host game engine's protection enchantment kinds, with its explosion knockback scaling (not rebuilt here).
package net;

public class DamageCalculator extends Enchantment {

    public final int type;

    public DamageCalculator(int id, ResourceKey2 key, int weight, int type) {
        super(id, key, weight, EnchantmentCategory.ARMOR);
        this.type = type;
    }

    public static double scaleKnockback(Entity2 entity, double knockback) {
        return knockback;
    }
}
