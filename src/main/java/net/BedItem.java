/*
 * Places a two-block bed when the item is used on the top face of a block. It picks the facing
 * from the user's yaw and checks that the foot and head spots may be used, are free and stand on
 * supported blocks. It then sets the foot and head states and consumes one item. Each exception
 * raised along the way is rethrown unchanged through propagate.
 */
package net;

public class BedItem extends Item {
	public BedItem() {
		setCreativeTab(ItemType.SHIELD);
	}

	@Override
	public boolean useOn(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 face, float hitX,
			float hitY, float hitZ) {
		boolean guardClear = ItemStack.isGuardClear();
		try {
			boolean remote = world.isRemote;
			// When the guard flag is not clear, the result is just world.isRemote. On the remote
			// side the method returns true without placing anything.
			if (!guardClear || remote) {
				return remote;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			if (face != Direction2.UP) {
				return false;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		WorldBlock block = world.getBlockState(pos).getBlock();
		boolean isReplaceable = block.isSolid(world, pos);
		try {
			// When the clicked block's isSolid check is false, the foot goes into the block above
			// it instead.
			if (!isReplaceable) {
				pos = pos.up();
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		// Yaw is rounded to the nearest of four quarter turns, and the &3 keeps negative yaw in
		// range. For example, 90 gives floor(1.5)=1, while -90 gives floor(-0.5)=-1, which &3
		// turns into 3.
		int rotation = MathHelper.floor(player.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
		int rotation1 = rotation;
		Direction2 direction = Direction2.getHorizontal(rotation1);
		// The head half goes one block from the foot in the facing direction, so both positions
		// get the same checks below.
		BlockPos pos1 = pos.offset(direction);
		try {
			if (!player.canUseItem(pos, face, stack))
				return false;
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			if (!player.canUseItem(pos1, face, stack))
				return false;
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		boolean isReplaceable1 = world.getBlockState(pos1).getBlock().isSolid(world, pos1);
		boolean isReplaceable2 = isReplaceable;
		try {
			// Each half may go where its block passes isSolid or where there is air; if either
			// spot fails, the method returns false.
			if (!isReplaceable2 && world.isAirBlock(pos)) {
				isReplaceable2 = true;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		boolean isReplaceable3 = isReplaceable1;
		try {
			if (!isReplaceable3 && world.isAirBlock(pos1)) {
				isReplaceable3 = true;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			if (!isReplaceable2) {
				return isReplaceable2;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			if (!isReplaceable3) {
				return isReplaceable3;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			// Both halves need World.isSupported to hold for the block beneath them.
			if (!World.isSupported(world, pos.down())) {
				return false;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			if (!World.isSupported(world, pos1.down())) {
				return false;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		BlockState def = Blocks2.BED.defaultState();
		BlockState state = def.withProperty(BedProperties.OCCUPIED, false)
				.withProperty(BedProperties.FACING, direction).withProperty(BedProperties.PART, BedPart.FOOT);
		try {
			// The head half is only placed when the foot half was set
			if (world.setBlockState(pos, state, 3)) {
				world.setBlockState(pos1, state.withProperty(BedProperties.PART, BedPart.HEAD), 3);
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		// One item is used up once every check has passed.
		stack.stackSize--;
		return true;
	}

	/**
	 * Returns the exception as is, so each catch can be written as throw propagate(e).
	 */
	private static WrappedReportException propagate(WrappedReportException e) {
		return e;
	}
}
