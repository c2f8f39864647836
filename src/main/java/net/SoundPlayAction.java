/*
 * An item that stacks to 16. On right-click it plays a sound, throws an EntityEgg and reports the
 * use.
 */
package net;

public class SoundPlayAction extends Item {
	
	private static final String soundName = "".intern();
	
	public SoundPlayAction() {
		maxStackSize = 16;
		setCategory(ItemType.BOW);
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
		var flag = ItemStack.isGuardClear();
		if ( flag ) {
			if ( !player.abilities.creativeMode )
				stack.stackSize -= 1;
			// The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33
			// and 0.5.
			world.playSound((Entity2) player, soundName, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		}
		// With the guard clear the egg spawns only in a non-remote world, otherwise only for
		// players outside creative mode.
		if ( flag ? !world.isRemote : !player.abilities.creativeMode )
			world.spawnEntity(new EntityEgg(world, player));
		player.onEvent(Registry.tertiaryTable[keyOf(this)]);
		return stack;
	}
	
}
