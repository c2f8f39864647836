// Stand-in for the host game engine's lure enchantment (not rebuilt here).
package net;

public class LureEnchantment extends Enchantment {
    protected LureEnchantment(final int id, final ResourceKey2 key, final int weight, final EnchantmentCategory category) {
        super(id, key, weight, category);
    }
}
