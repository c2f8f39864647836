/*
 * Block item whose damage value serves both as the placed metadata and as a dye-color id appended
 * to the display name.
 */
package net;

public class PlainBlockItem extends ItemPlacer {
	public PlainBlockItem(WorldBlock block) {
		super(block);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetadata(int i) {
		return i;
	}

	@Override
	public String getDisplayName(ItemStack itemstack) {
		return super.getDescription() + '.' +
			DyeColor.byId(itemstack.getDamage()).getName();
	}
}
