/*
 * Single-stack consumable whose use runs the parent's logic, then returns a glass bottle.
 */
package net;

public class InstantFoodItem extends PotionItem {
	public InstantFoodItem(int power) {
		super(power, false);
		setMaxStackSize(1);
	}

	@Override
	public ItemStack onUse(ItemStack itemstack, World world,
			LivingEntity2 player) {
		super.onUse(itemstack, world, player);
		return new ItemStack(Items.GLASS_BOTTLE);
	}
}
