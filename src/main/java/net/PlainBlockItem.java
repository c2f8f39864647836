package net;

public class PlainBlockItem extends BlockItem {
	public PlainBlockItem(Block2 block) {
		super(block);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetadataFor(int i) {
		return i;
	}

	@Override
	public String getDisplayName(ItemStack itemstack) {
		return super.getDescription() + '.' +
			DyeColor.byId(itemstack.getDamage()).getName();
	}
}
