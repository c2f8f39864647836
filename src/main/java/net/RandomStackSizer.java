/*
 * Produces item stacks from a template: pick copies the source, may give it random damage scaled
 * by chance, and may enchant it with value 30. setChance and enableShuffle return this for
 * chaining.
 */
package net;

import java.util.Random;

public class RandomStackSizer extends SizedFunction {
    private final ItemStack source;
    private float chance;
    private boolean shuffle;

    public RandomStackSizer(final ItemStack source, final int size) {
        super(size);
        this.source = source;
    }

    public ItemStack pick(final Random random) {
        final String[] keys = StringTable.getKeys();
        ItemStack stack = this.source.copy();
        final boolean enchant;
        // Without the key table no damage is applied, and enchanting depends on chance being
        // nonzero rather than on shuffle.
        if (keys == null) {
            enchant = this.chance != 0.0f;
        } else {
            if (this.chance > 0.0f) {
                // limit is chance times the source's max damage, truncated; Random.nextInt needs a
                // positive bound, so limit must be at least 1. For chance 0.5 and max damage 100,
                // limit is 50; an inner draw of 9 and an outer draw of 4 give damage 96, which is
                // clamped to 50.
                int limit = (int) (this.chance * this.source.getMaxDamage());
                int damage = stack.getMaxDamage() - random.nextInt(random.nextInt(limit) + 1);
                if (damage > limit) {
                    damage = limit;
                }

                // Keeps damage at least 1 whatever the draw produced.
                if (damage < 1) {
                    damage = 1;
                }

                stack.setDamage(damage);
            }
            enchant = this.shuffle;
        }

        if (enchant) {
            EnchantUtil.enchantItem(random, stack, 30);
        }

        return stack;
    }

    public RandomStackSizer setChance(final float chance) {
        this.chance = chance;
        return this;
    }

    public RandomStackSizer enableShuffle() {
        this.shuffle = true;
        return this;
    }
}
