package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ListedBlock extends Item {
	@Override
	public boolean onPlace(ItemStack itemstack, LivingEntity2 player,
			World world, BlockPos pos, Direction2 facing, float hitX,
			float hitY, float hitZ) {
		if (world.isRemote) return false;
		world.spawnEntity(new FireworkEntity(world, pos.getX() + hitX, pos.getY() + hitY,
				pos.getZ() + hitZ, itemstack));
		if (!player.abilities.flying) itemstack.stackSize--;
		return true;
	}

	@Override
	public void addInformation(ItemStack itemstack, LivingEntity2 player,
			List list, boolean extended) {
		if (itemstack.hasTagCompound()) {
			CompoundTag compound = itemstack.getTagCompound().getCompound(strings[1]);
			if (compound != null) {
				if (compound.hasTagType(strings[5], 99)) list.add(TranslationUtil
						.translate(strings[0]) + " " + compound.getByte(strings[2]));
				ListTag list2 = compound.getList(strings[3], 10);
				if (list2 != null && list2.size() > 0)
					for (int a = 0; a < list2.size(); ++a) {
						CompoundTag compound2 = list2.getCompound(a);
						List list3 = Lists.newArrayList();
						TintedItem.addTooltipLines(compound2, list3);
						if (list3.size() > 0) {
							// the first line stays unindented
							for (int b = 1; b < list3.size(); ++b) list3
									.set(b, strings[4] + (String) list3.get(b));
							list.addAll(list3);
						}
					}
			}
		}
	}

	private static final String[] strings;
	static {
		// decodes the string table: chunks of the first source use key '{', of the second key 'a'
		String[] strings_ = new String[6];
		int string = 0;
		String string_ = "";
		int length = string_.length();
		char c = '\u0015';
		int offset = -1;
		int key = '{';
		boolean last = false;
		while (true) {
			offset++;
			char[] chars = string_.substring(offset, offset + c).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask = i % 7;
				if (mask == 0) mask = 'a';
				else if (mask == 1) mask = ')';
				else if (mask == 2) mask = 't';
				else if (mask == 3) mask = 'e';
				else if (mask == 4) mask = 'L';
				else if (mask == 5) mask = '\\';
				else mask = 'c';
				chars[i] = (char) (chars[i] ^ key ^ mask);
			}
			strings_[string++] = new String(chars).intern();
			offset += c;
			if (offset < length) {
				c = string_.charAt(offset);
				continue;
			}
			if (last) break;
			string_ = "";
			length = string_.length();
			c = '\u0002';
			offset = -1;
			key = 'a';
			last = true;
		}
		strings = strings_;
	}
}
