/*
 * Matches an inventory that holds exactly one sourceItem stack plus one or more blankItem stacks
 * and nothing else, with empty slots ignored. accepts only tests this, and find repeats the same
 * scan before it builds its result.
 */
package net;

public class ItemSlotFilter implements Selector {
	private static final String tagKey = "".intern();
	
	@Override
	public boolean accepts(Inventory inv, World world) {
		int n = 0;
		ItemStack last = null;
		for (int j = 0; j < inv.size2(); j++) {
			ItemStack stack = inv.getStack(j);
			if (stack == null)
				continue;
			if (stack.getItem() == Items.sourceItem) {
				if (last != null)
					return false;
				last = stack;
			}
			else if (stack.getItem() == Items.blankItem) {
				n++;
			}
			else {
				return false;
			}
		}

		return last != null && n > 0;
	}

	@Override
	public ItemStack find(Inventory inv) {
		int n = 0;
		ItemStack last = null;
		for (int j = 0; j < inv.size2(); j++) {
			ItemStack stack = inv.getStack(j);
			if (stack == null)
				continue;
			if (stack.getItem() == Items.sourceItem) {
				if (last != null)
					return null;
				last = stack;
			}
			else if (stack.getItem() == Items.blankItem) {
				n++;
			}
			else {
				return null;
			}
		}
		if (last == null || n < 1)
			return null;
		// Only sources whose stored count is 0 or 1 produce a result.
		int count = ItemDescription.getStoredCount(last);
		if (count >= 2)
			return null;

		// The new stack's size is the number of blank stacks, not their item total; for example,
		// three blank slots and a stored count of 1 yield three sourceItems storing 2.
		ItemStack entry = new ItemStack(Items.sourceItem, n);
		entry.setTagCompound((CompoundTag)last.getTagCompound().copy());
		entry.getTagCompound().putInt(tagKey, ItemDescription.getStoredCount(last) + 1);

		if (last.hasDisplayName())
			entry.setDisplayName(last.getDisplayName());

		return entry;
	}

	@Override
	public int count() {
		return 9;
	}

	@Override
	public ItemStack first() {
		return null;
	}

	@Override
	public ItemStack[] findAll(Inventory inv) {
		// Only the first ItemDescription stack is kept, at its own slot index; every other entry
		// stays null.
		ItemStack[] list = new ItemStack[inv.size2()];
		for (int j = 0; j < list.length; j++) {
			ItemStack stack = inv.getStack(j);
			if (stack == null)
				continue;
			if (stack.getItem() instanceof ItemDescription) {
				list[j] = stack;
				break;
			}
		}
		return list;
	}
}
