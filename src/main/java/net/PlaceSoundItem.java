/*
 * Item use that spawns a PrimedTnt in the block next to the event position along the resolved
 * facing, plays a sound on it and consumes one item.
 */
package net;

class PlaceSoundItem extends BaseEffect {
	/**
	 * Sound name passed to world.playSound, built once in the static block below.
	 */
	private final static String soundName;
    static
    {
    	int key = 12;
    	char[] chars = "".toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		switch (i % 7) {
    			case 0: chars[i] ^= key ^ 29; break;
    			case 1: chars[i] ^= key ^ 91; break;
    			case 2: chars[i] ^= key ^ 91; break;
    			case 3: chars[i] ^= key ^ 117; break;
    			case 4: chars[i] ^= key ^ 36; break;
    			case 5: chars[i] ^= key ^ 30; break;
    			default: chars[i] ^= key ^ 73; break;
    		}
    	}
    	soundName = new String(chars).intern();
    }

	@Override
    protected ItemStack doUse(Locatable event, ItemStack stack) {
        World world = event.getWorld();
        BlockPos face = event.getPos();

        // Get face vector
        Direction2 facing = ItemUtils.resolveDirection(event.getPosition());

        BlockPos vec = face.offset(facing);
        // Adding 0.5 to x and z centres the entity on the block, while y stays at the block's
        // bottom.
        PrimedTnt bomb = new PrimedTnt(world, (double)vec.getX() + 0.5D, (double)vec.getY(), (double)vec.getZ() + 0.5D, null);
        world.spawnEntity(bomb);
        world.playSound(bomb, soundName, 1.0F, 1.0F);
        --stack.stackSize;
        return stack;
    }
}
