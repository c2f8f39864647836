package net;

class OwnedTask extends eCraneOld {

	final ContainerState owner;

	OwnedTask( ContainerState aCraneState, String name, boolean localize,
			int slotCount ) {
		super(name, localize, slotCount );
		this.owner = aCraneState;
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
