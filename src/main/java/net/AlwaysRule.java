package net;

class AlwaysRule extends Slot {

	AlwaysRule(EnchantingTableContainer containeranimals, ItemContainer2 iinventory, int i, int j, int k) {
		super(iinventory, i, j, k);
		owner = containeranimals;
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
