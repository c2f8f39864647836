/*
 * Inventory with a 64-item stack limit whose markDirty, after the base class work, calls back the
 * owning container with this inventory as argument.
 */
package net;

class EnchantingTableInventory extends BasicInventory {

	final EnchantingTableContainer owner;

	EnchantingTableInventory( EnchantingTableContainer owner, String name, boolean hasCustomName,
			int slotCount ) {
		super(name, hasCustomName, slotCount );
		this.owner = owner;
	}

	@Override
	 public int getStackLimit() {
		return 64;
	}

	@Override
	 public void markDirty() {
		super.markDirty();
		this.owner.onInventoryChanged( this );
	}

}
