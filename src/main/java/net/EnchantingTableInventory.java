package net;

class EnchantingTableInventory extends BasicInventory {

	final ContainerState owner;

	EnchantingTableInventory( ContainerState owner, String name, boolean hasCustomName,
			int slotCount ) {
		super(name, hasCustomName, slotCount );
		this.owner = owner;
	}

	@Override
	 public int getFreeSlots() {
		return 64;
	}

	@Override
	 public void refreshLighting() {
		super.refreshLighting();
		this.owner.onInventoryChanged( this );
	}

}
