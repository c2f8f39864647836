package net;

public class LogBlock2 extends BaseBlock2 {

	public LogBlock2() {
		super(Material3.WOOD, ColorCode.PEACH);
		setDefaultState(super.blockState.getBaseState().withProperty(AXIS, Direction.Y));
		setMaterial(ItemType.HELMET);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		String check = WoodType.getName();

		Direction axis = Direction.Y;
		int axisBits = meta & 12;

		// with a null check value, bits 4 map to Z and bits 8 stay Y
		if ((check != null) && axisBits == 4) {
			axis = Direction.X;
		} else if (axisBits == (check != null ? 8 : 4)) {
			axis = Direction.Z;
		}

		return getDefaultState().withProperty(AXIS, axis);
	}

	/**
	 * Get the actual Meta value of the specified block state. This will then be used to call getStateFromMeta and
	 * retrieve the block state with fewer data.
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		String check = WoodType.getName();

		int meta = 0;
		Direction axis = (Direction) state.getValue(AXIS);

		// with a null check value, X is written as 8 and Z as 0
		if ((check != null) && axis == Direction.X) {
			meta |= 4;
		} else if (axis == (check != null ? Direction.Z : Direction.X)) {
			meta |= 8;
		}

		return meta;
	}

	/**
	 * List of the block properties available
	 */
	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[] { AXIS });
	}

	/**
	 * Creates the item stack for this block in the given state.
	 */
	@Override
	protected ItemStack createItemStack(BlockState state) {
		return new ItemStack(Item.fromBlock(this), 1, 0);
	}

	@Override
	public BlockState onBlockPlaced(World worldIn, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ,
			int meta, LivingEntity placer) {
		return super.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(AXIS,
				facing.getAxis());
	}
}
