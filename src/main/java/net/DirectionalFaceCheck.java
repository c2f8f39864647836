/*
 * An item used on the top face of a lowerBlock that has air above it. It places upperBlock in that
 * air and uses up one item from the stack.
 */
package net;

public class DirectionalFaceCheck extends PotionItem {

	private WorldBlock upperBlock, lowerBlock;

	public DirectionalFaceCheck(int registryId, float size, WorldBlock upperBlock, WorldBlock lowerBlock) {
		super(registryId, size, false);
		this.upperBlock = upperBlock;
		this.lowerBlock = lowerBlock;
	}
	
	@Override
	public boolean onItemUse(ItemStack stack, LivingEntity2 player, World world, BlockPos settings, Direction2 facing, float x, float y, float z) {
		// When the guard flag is set, the method only reports whether the player may use the item
		// on the position above, and nothing changes.
		var flag = ItemStack.getGuard();
		if ( facing == Direction2.UP ) {
			var canUse = player.canUseItem(settings.offset(facing), facing, stack);
			if ( flag )
				return canUse;
			if ( canUse )
				if ( world.getBlockState(settings).getBlock() == lowerBlock )
					if ( world.isAirAt(settings.up()) ) {
						// Puts upperBlock, by its registry id, into the air block above the
						// clicked one.
						world.setBlockState(settings.up(), upperBlock.getRegistryId());
						stack.stackSize -= 1;
						return true;
					}
		}
		return false;
	}

}
