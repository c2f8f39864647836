package net;

public class TransparentBlock extends BlockProperty {
	/**
	 * This block is never an opaque cube.
	 */
	@Override
	public boolean isOpaqueCube() {
		return false;
	}
}
