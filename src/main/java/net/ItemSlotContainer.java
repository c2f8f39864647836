/*
 * Runs a four-slot block entity in which slots 0-2 hold potions or bottles and slot 3 holds an
 * ingredient. Each tick starts a 400-tick countdown when the ingredient would alter a potion, and
 * cancels it if the ingredient changes or stops applying. When the countdown hits zero,
 * dropSpareSlot rewrites the potions and consumes the ingredient. On the server, tick then mirrors
 * which of slots 0-2 are filled onto the block state. Slots and countdown persist through NBT, and
 * the countdown is exposed as property 0 for the container screen.
 */
package net;

import java.util.Arrays;
import java.util.List;

public class ItemSlotContainer extends StatefulEntity implements Tickable2, ItemPlacementRules {
	/**
	 * Indexes 0-2 are potion slots and 3 is the ingredient slot; readFromNBT replaces the array
	 * with a fresh one of size2() length.
	 */
	private ItemStack[] slots;
	/**
	 * Ticks left before the ingredient is applied; 0 means idle.
	 */
	private int cooldown;
	/**
	 * Fill flags last pushed to the block state; it starts null, so the first server tick always
	 * compares unequal and writes the state.
	 */
	private boolean[] slotFlags;
	/**
	 * Item in slot 3 when the countdown began, compared by reference so swapping in a different
	 * item cancels it.
	 */
	private Item lastType;
	private String name;

	private static final int[] topSlots;
	private static final int[] sideSlots;

	private static final String[] strings;

	public ItemSlotContainer() {
		slots = new ItemStack[4];
	}

	@Override
	public String getName4() {
		if (this.hasName()) {
			return this.name;
		}
		return strings[8];
	}

	@Override
	public boolean hasName() {
		// An empty name counts as no name, so getName4 falls back to the default string.
		return this.name != null && this.name.length() > 0;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int size2() {
		return this.slots.length;
	}

	@Override
	public void tick() {
		// Starting at 400, the countdown reaches 0 on the 400th later tick, and only then is the
		// ingredient applied; dropSpareSlot rechecks hasLinkedSlots itself.
		if (this.cooldown > 0) {
			this.cooldown--;
			if (this.cooldown == 0) {
				this.dropSpareSlot();
				this.markDirty();
			} else if (!this.hasLinkedSlots()) {
				// Resetting to 0 lets the next tick restart a full 400-tick countdown if the
				// ingredient becomes applicable again.
				this.cooldown = 0;
				this.markDirty();
			} else if (this.lastType != this.slots[3].getItem()) {
				this.cooldown = 0;
				this.markDirty();
			}
		} else if (this.hasLinkedSlots()) {
			this.cooldown = 400;
			this.lastType = this.slots[3].getItem();
		}

		// Only the server updates the block state; clients still run the countdown.
		if (this.world.isRemote) {
			return;
		}

		boolean[] flags = this.getSlotFlags();
		if (Arrays.equals(flags, this.slotFlags)) {
			return;
		}
		this.slotFlags = flags;

		BlockState state = this.world.getBlockState(this.getPos());
		// The block may have been replaced, and only a StandBlock has the slot properties.
		if (!(state.getBlock() instanceof StandBlock)) {
			return;
		}

		// Mirror which bottle slots are filled onto the block state.
		for (int i = 0; i < StandBlock.SLOT_PROPERTIES.length; i++) {
			// Indexes flags by property, so SLOT_PROPERTIES must have at most 3 entries.
			state = state.withProperty(StandBlock.SLOT_PROPERTIES[i], Boolean.valueOf(flags[i]));
		}

		this.world.setBlockState(this.pos, state, 2);
	}

	// Whether the item in slot 3 would change at least one potion in slots 0-2.
	private boolean hasLinkedSlots() {
		// Returns false for an empty slot 3 or a non-ingredient, and otherwise true on the first
		// potion the ingredient would change.
		if (this.slots[3] == null || this.slots[3].stackSize <= 0) {
			return false;
		}

		ItemStack ingredient = this.slots[3];
		if (!ingredient.getItem().isIngredient(ingredient)) {
			return false;
		}

		for (int i = 0; i < 3; i++) {
			if (this.slots[i] == null || this.slots[i].getItem() != Items.potion) {
				continue;
			}

			int damage = this.slots[i].getDamage();
			int newDamage = this.resolveLevel(damage, ingredient);

			// Turning a non-cursed value into a cursed one counts as a change even when the effect
			// lists match.
			if (!EnchantedBookItem.isCursed(damage) && EnchantedBookItem.isCursed(newDamage)) {
				return true;
			}

			List effects = Items.potion.getEnchantmentList(damage);
			List newEffects = Items.potion.getEnchantmentList(newDamage);

			// Compares lists by reference, so two null lists for a positive damage are skipped.
			if (damage > 0 && effects == newEffects) {
				continue;
			}
			// Unchanged effects, or an ingredient that yields no effects, leave this potion out.
			if (effects != null && (effects.equals(newEffects) || newEffects == null)) {
				continue;
			}
			if (damage != newDamage) {
				return true;
			}
		}

		return false;
	}

	private void dropSpareSlot() {
		if (!this.hasLinkedSlots()) {
			return;
		}

		ItemStack ingredient = this.slots[3];

		for (int i = 0; i < 3; i++) {
			if (this.slots[i] == null || this.slots[i].getItem() != Items.potion) {
				continue;
			}

			int damage = this.slots[i].getDamage();
			int newDamage = this.resolveLevel(damage, ingredient);
			List effects = Items.potion.getEnchantmentList(damage);
			List newEffects = Items.potion.getEnchantmentList(newDamage);

			// Mirrors the skip tests in hasLinkedSlots, so exactly the potions that counted as
			// changed are rewritten here.
			if ((damage <= 0 || effects != newEffects) && (effects == null || !effects.equals(newEffects) && newEffects != null)) {
				if (damage != newDamage) {
					this.slots[i].setDamage(newDamage);
				}
			} else if (!EnchantedBookItem.isCursed(damage) && EnchantedBookItem.isCursed(newDamage)) {
				this.slots[i].setDamage(newDamage);
			}
		}

		// A container item replaces the whole slot, whatever the stack size.
		if (ingredient.getItem().hasContainerItem()) {
			this.slots[3] = new ItemStack(ingredient.getItem().getContainerItem());
			return;
		}

		// With a stack of 1 this drops to 0 and empties the slot.
		this.slots[3].stackSize--;
		if (this.slots[3].stackSize <= 0) {
			this.slots[3] = null;
		}
	}

	private int resolveLevel(int levelA, ItemStack ingredient) {
		// A null or non-ingredient stack returns the level unchanged.
		if (ingredient == null) {
			return levelA;
		}
		return ingredient.getItem().isIngredient(ingredient)
				? EnchantmentHelper.applyIngredient(levelA, ingredient.getItem().getIngredientEffect(ingredient))
				: levelA;
	}

	@Override
	public void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
		ListTag list = tag.getList(strings[3], 10);
		this.slots = new ItemStack[this.size2()];

		for (int i = 0; i < list.size(); i++) {
			CompoundTag entry = list.getCompound(i);
			byte slot = entry.getByte(strings[1]);
			// The slot byte is signed, so negative or too-large indexes are ignored rather than
			// thrown on.
			if (slot >= 0 && slot < this.slots.length) {
				this.slots[slot] = ItemStack.fromNbt(entry);
			}
		}

		this.cooldown = tag.getShort(strings[6]);
		if (tag.hasTagType(strings[4], 8)) {
			this.name = tag.getString(strings[7]);
		}
	}

	@Override
	public void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		// The countdown never exceeds 400 here, so the short cast keeps it intact.
		tag.putShort(strings[0], (short) this.cooldown);
		ListTag list = new ListTag();

		for (int i = 0; i < this.slots.length; i++) {
			// Only filled slots are written, each tagged with its index, so gaps are restored as
			// null on read.
			if (this.slots[i] != null) {
				CompoundTag entry = new CompoundTag();
				entry.putByte(strings[2], (byte) i);
				this.slots[i].writeToNbt(entry);
				list.add(entry);
			}
		}

		tag.put(strings[9], list);
		if (this.hasName()) {
			tag.putString(strings[7], this.name);
		}
	}

	@Override
	public ItemStack get(int index) {
		if (index < 0) {
			return null;
		}
		// Out-of-range indexes yield null instead of throwing.
		return index < this.slots.length ? this.slots[index] : null;
	}

	@Override
	public ItemStack takeFromSlot(int index, int count) {
		if (index < 0) {
			return null;
		}

		if (index < this.slots.length) {
			// Empties the whole slot regardless of count.
			ItemStack stack = this.slots[index];
			this.slots[index] = null;
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public ItemStack remove(int index) {
		if (index < 0) {
			return null;
		}

		if (index < this.slots.length) {
			ItemStack stack = this.slots[index];
			this.slots[index] = null;
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public void set(int index, ItemStack stack) {
		if (index < 0) {
			return;
		}

		if (index < this.slots.length) {
			this.slots[index] = stack;
		}
	}

	@Override
	public int getStackLimit() {
		return 64;
	}

	@Override
	public boolean canPlayerUse(LivingEntity2 player) {
		// Refuses use once this entity is no longer the one at its position.
		if (this.world.getBlockEntity(this.pos) != this) {
			return false;
		}

		double distance = player.getDistanceSq((double) this.pos.getX() + 0.5D, (double) this.pos.getY() + 0.5D, (double) this.pos.getZ() + 0.5D);
		// 64 is a squared distance, so a player 8 blocks from the block centre along one axis can
		// still use it.
		return distance <= 64.0D;
	}

	@Override
	public void onOpenedBy(LivingEntity2 player) {
	}

	@Override
	public void onClosedBy(LivingEntity2 player) {
	}

	@Override
	public boolean isItemValidForSlot(int index, ItemStack stack) {
		if (index == 3) {
			return stack.getItem().isIngredient(stack);
		}

		// Every index other than 3 accepts only potions or bottles.
		return stack.getItem() == Items.potion || stack.getItem() == Items.bottle;
	}

	public boolean[] getSlotFlags() {
		boolean[] flags = new boolean[3];

		for (int i = 0; i < 3; i++) {
			// A slot is flagged when it holds any stack, potion or bottle.
			if (this.slots[i] != null) {
				flags[i] = true;
			}
		}

		return flags;
	}

	@Override
	public int[] getSlots(Direction2 side) {
		// Insertion from above targets only the ingredient slot; every other side sees the potion
		// slots.
		if (side == Direction2.UP) {
			return topSlots;
		}

		return sideSlots;
	}

	@Override
	public boolean canInsert(int index, ItemStack stack, Direction2 side) {
		return this.isItemValidForSlot(index, stack);
	}

	@Override
	public boolean canExtract(int index, ItemStack stack, Direction2 side) {
		// Extraction is allowed from every exposed slot and side.
		return true;
	}

	@Override
	public String getName() {
		return strings[5];
	}

	@Override
	public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
		return new PlayerContainer(inventory, this);
	}

	@Override
	public int getProperty(int property) {
		// Only property 0, the countdown, is tracked, matching getPropertyCount's 1.
		switch (property) {
			case 0:
				return this.cooldown;
			default:
				return 0;
		}
	}

	@Override
	public void setProperty(int id, int value) {
		switch (id) {
			case 0:
				// Lets the screen's synced value overwrite the countdown directly.
				this.cooldown = value;
				break;
			default:
				break;
		}
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void clear() {
		for (int i = 0; i < this.slots.length; i++) {
			this.slots[i] = null;
		}
	}

	static {
		// Decodes the XOR-encoded string table, chunk by chunk, from two data blocks.
		String[] decoded = new String[10];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int chunkLength = 8;
		int index = -1;
		int key = 14;
		boolean lastBlock = false;

		while (true) {
			index++;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 7) {
					case 0:
						mask = 15;
						break;
					case 1:
						mask = 99;
						break;
					case 2:
						mask = 39;
						break;
					case 3:
						mask = 53;
						break;
					case 4:
						mask = 118;
						break;
					case 5:
						mask = 107;
						break;
					default:
						mask = 67;
						break;
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			index += chunkLength;
			if (index < dataLength) {
				chunkLength = data.charAt(index);
				continue;
			}

			if (lastBlock) {
				break;
			}

			data = "";
			dataLength = "".length();
			chunkLength = 17;
			index = -1;
			key = 121;
			lastBlock = true;
		}

		// The string table must be filled before getName, getName4 or NBT reads and writes use it.
		strings = decoded;
		// Slot 3 is exposed upward and slots 0-2 on every other side.
		topSlots = new int[]{3};
		sideSlots = new int[]{0, 1, 2};
	}
}
