/*
 * Crop whose crop item and seed item are both pumpkin seeds.
 */
package net;

public class StemCropBlock extends CropBlock {
	@Override
	protected Item getCropItem() {
		return Items.PUMPKIN_SEEDS;
	}

	@Override
	protected Item getSeedItem() {
		return Items.PUMPKIN_SEEDS;
	}
}
