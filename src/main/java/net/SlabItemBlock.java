/*
 * Block item with subtypes whose placed metadata always has bit 4 set.
 */
package net;

public class SlabItemBlock extends ItemPlacer {
	private final BlockLeavesDecay block;

	public SlabItemBlock(BlockLeavesDecay block) {
		super(block);
		this.block = block;
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetadata(int i) {
		// Sets bit 4 on every placement, so damage 1 becomes metadata 5.
		return i | 4;
	}

	@Override
	public int getColor(ItemStack itemstack, int b) {
		// Maps the damage to a variant and back to a damage value, which is used as the color.
		return block.toDamage(block.fromDamage(itemstack.getDamage()));
	}

	@Override
	public String getDisplayName(ItemStack itemstack) {
		return super.getDescription() + "." + block
				.getVariantByDamage(itemstack.getDamage()).getName();
	}
}
