/*
 * A slot owned by an EnchantingTableContainer that accepts every stack, even null, and reports
 * priority 1.
 */
package net;

class EnchantingTableItemSlot extends Slot {

	EnchantingTableItemSlot(EnchantingTableContainer container, ItemContainer2 inventory, int slotIndex, int xPosition, int yPosition) {
		super(inventory, slotIndex, xPosition, yPosition);
		owner = container;
	}

	@Override
	public boolean matches(ItemStack stack) {
		return true;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	final EnchantingTableContainer owner;
}
