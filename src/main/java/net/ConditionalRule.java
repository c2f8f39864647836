/*
 * A slot whose matches test depends on Container2.getGuardTable(): when the table is non-null a
 * non-null stack passes if its item is any of the four Items slot items, while a null stack fails.
 * When the table is null, only Items.firstSlotItem passes.
 */
package net;

class ConditionalRule extends Slot {

	public ConditionalRule(PlayerInventoryContainer containerplayerhand, ItemContainer2 iinventory, int i, int j,
			int k) {
		super(iinventory, i, j, k);
		owner = containerplayerhand;
	}

	@Override
	public boolean matches(ItemStack itemstackinstance) {
		String[] guard = Container2.getGuardTable();
		if (guard != null && itemstackinstance == null) {
			return false;
		}
		Item item = itemstackinstance.getItem();
		Item item1 = Items.firstSlotItem;
		if (guard != null) {
			if (item == item1) {
				return true;
			}
			item = itemstackinstance.getItem();
			item1 = Items.secondSlotItem;
			if (item == item1) {
				return true;
			}
			item = itemstackinstance.getItem();
			item1 = Items.thirdSlotItem;
			if (item == item1) {
				return true;
			}
			item = itemstackinstance.getItem();
			item1 = Items.fourthSlotItem;
		}
		// With a null guard table item1 still holds firstSlotItem here; with a non-null one it
		// holds fourthSlotItem after three failed checks.
		return item == item1;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	final PlayerInventoryContainer owner;
}
