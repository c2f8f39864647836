/*
 * Single-stack tool with 64 durability that places a spread block beside the clicked face and
 * plays a sound when it does, losing one durability on each permitted use.
 */
package net;

public class SpreadBlock extends Item {
	public SpreadBlock() {
		maxStackSize = 1;
		setMaxDamage(64);
		setCreativeTab(ItemType.TOOL);
	}

	@Override
	public boolean onPlace(ItemStack itemstack, LivingEntity2 player,
			World world, BlockPos pos, Direction2 side, float xOffset,
			float yOffset, float zOffset) {
		// Targets the neighbouring cell on the clicked side, not the clicked block itself.
		pos = pos.offset(side);
		if (player.canUseItem(pos, side, itemstack)) {
			// The cell is filled only when its block's map color is Material3.AIR; otherwise the
			// use still costs durability and returns true.
			if (world.getBlockState(pos).getBlock().getMapColor() == Material3.AIR) {
				world.playSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
						soundName, 1.0f, random.nextFloat() * 0.4f + 0.8f);
				world.setBlockState(pos, Blocks3.SPREAD_BLOCK.getDefaultState());
			}
			itemstack.damageItem(1, player);
			return true;
		}
		return false;
	}

	private static final String soundName;
	static {
		// decodes the sound name
		char[] chars = "".toCharArray();
		char key = 'c';
		for (int i = 0; i < chars.length; i++) {
			// The mask cycles through seven characters by index, and each char is XORed with both
			// it and the key.
			int mask = i % 7;
			if (mask == 0) mask = '(';
			else if (mask == 1) mask = '*';
			else if (mask == 2) mask = 'J';
			else if (mask == 3) mask = 'h';
			else if (mask == 4) mask = ']';
			else if (mask == 5) mask = 'G';
			else mask = '4';
			chars[i] = (char) (chars[i] ^ key ^ mask);
		}
		soundName = new String(chars).intern();
	}
}
