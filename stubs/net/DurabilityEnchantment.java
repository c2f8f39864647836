// Stand-in for the host game engine's durability enchantment (not rebuilt here).
package net;

import java.util.Random;

public class DurabilityEnchantment extends Enchantment {
    protected DurabilityEnchantment(final int id, final ResourceKey2 key, final int weight) {
        super(id, key, weight, EnchantmentCategory.BREAKABLE);
    }

    // True when one point of damage is spared: one chance in level + 1 that it is not.
    public static boolean shouldDamage(final ItemStack stack, final int level, final Random random) {
        return random.nextInt(level + 1) > 0;
    }
}
