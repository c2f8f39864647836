/*
 * Defines a two-level weapon enchantment named knockback and its enchanting cost window per level.
 */
package net;

public class KnockbackEnchantment extends Enchantment {
	protected KnockbackEnchantment(int id, ResourceKey2 location, int weight) {
		super(id, location, weight, EnchantmentCategory.WEAPON);
		this.setName("knockback");
	}

	@Override
	public int getMinCost(int level) {
		// Level 1 needs at least 5 and level 2 at least 25.
		return 5 + 20 * (level - 1);
	}

	@Override
	public int getMaxCost(int level) {
		return super.getMinCost(level) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}
}
