package net;

public class HoneyBlock extends WorldBlock {
	public HoneyBlock() {
		super(Material3.HONEY, ColorCode.INDIGO);
		setMaterial(ItemType.HELMET);
	}

	/**
	 * Returns the collision box, slightly lower than a full block.
	 */
	@Override
	public AxisAlignedBB getBoundingBox(World worldIn, BlockPos pos, BlockState state) {
		float inset = 0.125F;
		return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1 - inset, pos.getZ()
				+ 1);
	}

	/**
	 * Called When an Entity Collided with the Block
	 */
	@Override
	public void onEntityCollided(World worldIn, BlockPos pos, BlockState state, Entity2 entityIn) {
		entityIn.motionX *= 0.4D;
		entityIn.motionZ *= 0.4D;
	}
}
