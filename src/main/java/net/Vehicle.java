/*
 * A tool with 64 durability that stacks to one. Right-click either reels in an existing hook or
 * casts a new FishingHook with a sound. Every path then reports the use event.
 */
package net;

public class Vehicle extends Item {
	
	private static final String soundName = "".intern();
	
	public Vehicle() {
		setMaxDamage(64);
		setMaxStackSize(1);
		setCategory(ItemType.TOOL);
	}
	
	@Override
	public boolean isSolid() {
		return true;
	}
	
	@Override
	public boolean isInteractable() {
		return true;
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
		// When the guard is set, nothing is cast or reeled in, and only the use event is sent.
		var flag = ItemStack.getGuard();
		if ( !flag ) {
			if ( player.fishingHook != null ) {
				var var5 = player.fishingHook.getSlot();
				// The stack is damaged by the amount the existing hook's getSlot returns.
				stack.damageItem(var5, player);
				player.sendUpdate();
				return stack;
			}
			world.playSound((Entity2) player, soundName, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
			// The hook entity spawns only in a non-remote world, while the sound plays on both
			// sides.
			if ( !world.isRemote )
				world.spawnEntity(new FishingHook(world, player));
			player.sendUpdate();
		}
		player.onEvent(Registry.tertiaryTable[keyOf(this)]);
		return stack;
	}
	
	@Override
	public boolean canPlace(ItemStack stack) {
		return super.canPlace(stack);
	}
	
	@Override
	public int getRange() {
		return 1;
	}
	
}
