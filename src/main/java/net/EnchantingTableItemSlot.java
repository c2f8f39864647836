package net;

class EnchantingTableItemSlot extends Slot {

	EnchantingTableItemSlot(EnchantingTableContainer container, ItemContainer2 iinventory, int i, int j, int k) {
		super(iinventory, i, j, k);
		owner = container;
	}

	@Override
	public boolean matches(ItemStack itemstackinstance) {
		return true;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	final EnchantingTableContainer owner;
}
