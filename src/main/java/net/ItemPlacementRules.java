package net;

public interface ItemPlacementRules extends ItemContainer2 {
	/**
	 * Extends ItemContainer2 with per-side slot lists and per-slot insert and extract checks.
	 */
	public int[] getSlots(final Direction2 p0);
	
	public boolean canInsert(final int p0, final ItemStack p1, final Direction2 p2);
	
	public boolean canExtract(final int p0, final ItemStack p1, final Direction2 p2);
}
