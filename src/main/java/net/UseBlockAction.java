/*
 * An item that, on right-click at a liquid block the player may interact with, uses up one item
 * and yields a bucket. The bucket replaces an emptied stack, goes into the inventory, or is handed
 * to useItem.
 */
package net;

public class UseBlockAction extends Item {
	
	public UseBlockAction() {
		setCategory(ItemType.DEFAULT);
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
		var flag = ItemStack.isGuardClear();
		var rayTrace = rayTrace(world, player, true);
		// When the guard is not clear, each ternary in this chain is true, so only canInteract and
		// the liquid check decide.
		if ( flag ? rayTrace != null : true )
			if ( flag ? rayTrace.mode == HitType.BLOCK : true ) {
				var settings = rayTrace.getSettings();
				if ( world.canInteract(player, settings) )
					if ( flag ? player.canUseItem(settings.offset(rayTrace.world), rayTrace.world, stack) : true )
						if ( world.getBlockState(settings).getBlock().getMaterial() == Material3.LIQUID ) {
							stack.stackSize -= 1;
							player.onEvent(Registry.tertiaryTable[keyOf(this)]);

							var item = Items.BUCKET;
							// A stack emptied by this use is replaced outright by a single bucket.
							if ( flag ? stack.stackSize <= 0 : false )
								return new ItemStack(item);

							// When the bucket fits in the inventory, the remaining stack is
							// returned. Otherwise the bucket goes through useItem.
							if ( flag ? player.inventory.addItemStack(new ItemStack(Items.BUCKET)) : stack.stackSize != 0 )
								return stack;

							player.useItem(new ItemStack(Items.BUCKET, 1, 0), false);
						}
			}

		return stack;
	}

}
