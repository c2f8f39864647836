/*
 * Declares lookups that test, count and fetch item stacks against an inventory and world.
 */
package net;

public interface Selector {

	boolean accepts(Inventory inv, World world);

	ItemStack find(Inventory inv);

	int count();

	ItemStack first();

	ItemStack[] findAll(Inventory inv);
}
