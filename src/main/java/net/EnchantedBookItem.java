/*
 * An item whose damage value encodes a set of potion effects, used either by drinking or, when the
 * 0x4000 bit is set, by throwing. Effects come from a list stored in the stack's tag when there is
 * one, otherwise from EnchantmentHelper for the damage value, cached per damage. The name,
 * tooltip, glow and tint are all built from those effects. The creative-tab variants are computed
 * once into the static flagsByList map and reused by every later call.
 */
package net;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EnchantedBookItem extends Item {
	@SuppressWarnings("rawtypes")
	private Map enchantCache = Maps.newHashMap();

	/**
	 * Maps an effect list to the damage value that produces it, in insertion order; shared by all
	 * instances and filled on the first addSubItems call.
	 */
	private static final Map flagsByList;
	private static final String[] strings;

	public EnchantedBookItem() {
		super();
		setMaxStackSize(1);
		setHasSubtypes(true);
		setMaxDamage(0);
		setCreativeTab(ItemType.DEFAULT);
	}

	@SuppressWarnings("unchecked")
	public List getEnchantments(ItemStack stack) {
		if(stack.hasTagCompound() && stack.getTagCompound().hasTagType(strings[1], 9)) {
			List effects = Lists.newArrayList();
			ListTag tagList = stack.getTagCompound().getList(strings[7], 10);

			for(int index = 0; index < tagList.size(); ++index) {
				PotionEffect effect = PotionEffect.readFromNBT(tagList.getCompound(index));
				// Entries that fail to parse into an effect are skipped rather than ending the
				// list.
				if(effect != null)
					effects.add(effect);
			}

			return effects;
		}

		List cached = (List) this.enchantCache.get(Integer.valueOf(stack.getDamage()));
		// A null result is stored too, but the lookup cannot tell it from a missing key, so it is
		// recomputed on the next call.
		if(cached == null) {
			cached = EnchantmentHelper.getEffectsFromDamage(stack.getDamage(), false);
			this.enchantCache.put(Integer.valueOf(stack.getDamage()), cached);
		}

		return cached;
	}

	@SuppressWarnings("unchecked")
	public List getEnchantmentList(int damage) {
		List effects = (List) this.enchantCache.get(Integer.valueOf(damage));
		if(effects == null) {
			effects = EnchantmentHelper.getEffectsFromDamage(damage, false);
			this.enchantCache.put(Integer.valueOf(damage), effects);
		}

		return effects;
	}

	@Override
	public ItemStack applyEnchant(ItemStack stack, World world, LivingEntity2 player) {
		if(!player.abilities.creativeMode)
			--stack.stackSize;

		// Effects are applied only on the server side; each one is copied so the cached list's
		// objects are not shared with the player.
		if(!world.isRemote) {
			List effects = this.getEnchantments(stack);
			if(effects != null) {
				Iterator iterator = effects.iterator();

				while(iterator.hasNext()) {
					PotionEffect effect = (PotionEffect) iterator.next();
					player.addEffect(new PotionEffect(effect));
				}
			}
		}

		player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);

		// Creative mode leaves the stack untouched. An emptied stack is replaced by a book.
		// Otherwise the book goes to the inventory and the reduced stack is returned.
		if(player.abilities.creativeMode)
			return stack;
		else if(stack.stackSize <= 0)
			return new ItemStack(Items.BOOK);

		player.inventory.setStack(new ItemStack(Items.BOOK));
		return stack;
	}

	@Override
	public int getEnchantability(ItemStack stack) {
		// Also used as the use duration in applyUse, so drinking lasts 32 ticks.
		return 32;
	}

	@Override
	public UseAction getUseAction(ItemStack stack) {
		return UseAction.DRINK;
	}

	@Override
	public ItemStack applyUse(ItemStack stack, World world, LivingEntity2 player) {
		if(isCursed(stack.getDamage())) {
			if(!player.abilities.creativeMode)
				--stack.stackSize;

			// Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1), so it lies between about 0.33 and
			// 0.5.
			world.playSound(player, strings[2], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

			// The thrown entity is spawned only on the server, while the sound and the stack
			// decrement happen on both sides.
			if(!world.isRemote)
				world.spawnEntity(new EntityPotion(world, player, stack));

			player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);
			return stack;
		} else {
			player.setItemUse(stack, this.getEnchantability(stack));
			return stack;
		}
	}

	public static boolean isCursed(int damage) {
		// True only when bit 0x4000 is set: damage 16385 gives true, 8193 gives false.
		return ((damage & 0x4000) > 0 ? 1 : 0) != 0;
	}

	public int getColor(int damage) {
		return EnchantmentHelper.getColorFromDamage(damage, false);
	}

	@Override
	public int getRenderColor(ItemStack stack, int pass) {
		// Pass 0 is tinted by the damage's colour; later passes use 16777215 (0xFFFFFF), which
		// leaves them untinted.
		return pass > 0 ? 16777215 : this.getColor(stack.getDamage());
	}

	public boolean isGlowing(int damage) {
		// Reads the damage-derived list only, so tag-stored effects do not affect the glow.
		List effects = this.getEnchantmentList(damage);
		if(effects == null)
			return false;

		if(effects.isEmpty())
			return false;

		Iterator iterator = effects.iterator();

		while(iterator.hasNext()) {
			PotionEffect effect = (PotionEffect) iterator.next();
			// The first instant effect found makes the item glow.
			if(StatusEffect.BY_ID[effect.getPotionId()].isInstant())
				return true;
		}

		return false;
	}

	@Override
	public String getItemStackDisplayName(ItemStack stack) {
		// Damage 0 has a fixed name and skips the effect lookup.
		if(stack.getDamage() == 0)
			return TranslationUtil.translate(strings[4]).trim();

		String prefix = "";

		if(isCursed(stack.getDamage()))
			prefix = TranslationUtil.translate(strings[8]).trim() + " ";

		List effects = Items.potion.getEnchantments(stack);
		if(effects != null && !effects.isEmpty()) {
			String effectName = ((PotionEffect) effects.get(0)).getEffectName();
			String key = effectName + strings[10];
			// The cursed prefix is added only here, where the name comes from the first effect;
			// the fallback below ignores it.
			return prefix + TranslationUtil.translate(key).trim();
		}

		String nameKey = EnchantmentHelper.getNameKey(stack.getDamage());
		return TranslationUtil.translate(nameKey).trim() + " " + super.getItemStackDisplayName(stack);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void addInformation(ItemStack stack, LivingEntity2 player, List tooltip, boolean advanced) {
		// A damage of 0 adds no tooltip lines at all.
		if(stack.getDamage() != 0) {
			List effects = Items.potion.getEnchantments(stack);
			// Collects every effect's modifiers under their attribute names, so one attribute can
			// list several modifiers.
			Multimap modifiers = HashMultimap.create();

			if(effects != null && !effects.isEmpty()) {
				Iterator iterator = effects.iterator();

				while(iterator.hasNext()) {
					PotionEffect effect = (PotionEffect) iterator.next();
					String line = TranslationUtil.translate(effect.getEffectName()).trim();
					StatusEffect statusEffect = StatusEffect.BY_ID[effect.getPotionId()];
					Map attributeModifiers = statusEffect.getAttributeModifiers();

					if(attributeModifiers != null && attributeModifiers.size() > 0) {
						Iterator entries = attributeModifiers.entrySet().iterator();

						while(entries.hasNext()) {
							Map.Entry entry = (Map.Entry) entries.next();
							AttributeModifier modifier = (AttributeModifier) entry.getValue();
							// Rebuilds each modifier with its amount scaled by the effect's
							// amplifier, keeping its id and operation.
							AttributeModifier scaled = new AttributeModifier(modifier.getId(), statusEffect.getModifierAmount(effect.getAmplifier(), modifier), modifier.getOperation());
							modifiers.put(((AttributeDefinition) entry.getKey()).getName(), scaled);
						}
					}

					if(effect.getAmplifier() > 0)
						line = line + " " + TranslationUtil.translate(strings[9] + effect.getAmplifier()).trim();

					// Durations above 20 ticks get the category text; shorter ones show none.
					if(effect.getDuration() > 20)
						line = line + strings[11] + StatusEffect.getCategoryName(effect) + "";

					if(statusEffect.isHarmful())
						tooltip.add(ChatFormat.RED + line);
					else
						tooltip.add(ChatFormat.GRAY + line);
				}
			} else {
				String noEffects = TranslationUtil.translate(strings[3]).trim();
				tooltip.add(ChatFormat.GRAY + noEffects);
			}

			// With no modifiers, the blank line and header are not added.
			if(modifiers.isEmpty())
				return;

			tooltip.add("");
			tooltip.add(ChatFormat.DARK_PURPLE + TranslationUtil.translate(strings[0]));

			Iterator iterator = modifiers.entries().iterator();

			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				AttributeModifier modifier = (AttributeModifier) entry.getValue();
				double amount = modifier.getAmount();
				double shownAmount;

				// operations 1 and 2 are shown as percentages
				if(modifier.getOperation() != 1 && modifier.getOperation() != 2)
					shownAmount = modifier.getAmount();
				else
					shownAmount = modifier.getAmount() * 100.0D;

				// A positive amount prints as is (op 2, 0.2 shows 20). A negative one prints
				// negated in red (op 2, -0.15 shows 15). Zero is skipped.
				if(amount > 0.0D) {
					tooltip.add(ChatFormat.BLUE + TranslationUtil.format(strings[6] + modifier.getOperation(),
							new Object[] { ItemStack.DECIMAL_FORMAT.format(shownAmount),
									TranslationUtil.translate(strings[13] + (String) entry.getKey()) }));
				} else if(amount < 0.0D) {
					double negated = shownAmount * -1.0D;
					tooltip.add(ChatFormat.RED + TranslationUtil.format(strings[12] + modifier.getOperation(),
							new Object[] { ItemStack.DECIMAL_FORMAT.format(negated),
									TranslationUtil.translate(strings[5] + (String) entry.getKey()) }));
				}
			}
		}
	}

	@Override
	public boolean isEnchanted(ItemStack stack) {
		List effects = this.getEnchantments(stack);
		if(effects == null)
			return false;

		if(effects.isEmpty())
			return false;

		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addSubItems(Item item, ItemType tab, List items) {
		super.addSubItems(item, tab, items);

		// Built only once, since the map is non-empty afterwards. The loops try 16 low values ×
		// two high bits (0x2000, 0x4000) × three variants (none, 0x20, 0x40), 96 candidates. For
		// example, i=5, j=1, k=2 gives 5 | 0x4000 | 0x40 = 16453.
		if(flagsByList.isEmpty()) {
			for(int i = 0; i <= 15; i++) {
				for(int j = 0; j <= 1; j++) {
					int base;
					if(j == 0)
						base = i | 0x2000;
					else
						base = i | 0x4000;

					for(int k = 0; k <= 2; k++) {
						int flags = base;
						if(k == 1)
							flags = base | 0x20;
						else if(k == 2)
							flags = base | 0x40;

						List effects = EnchantmentHelper.getEffectsFromDamage(flags, false);
						if(effects != null && !effects.isEmpty())
							flagsByList.put(effects, Integer.valueOf(flags));
					}
				}
			}
		}

		// One single-item stack per distinct effect list, in insertion order.
		Iterator iterator = flagsByList.values().iterator();

		while(iterator.hasNext()) {
			Integer flags = (Integer) iterator.next();
			items.add(new ItemStack(item, 1, flags.intValue()));
		}
	}

	private static WrappedReportException rethrow(WrappedReportException exception) {
		return exception;
	}

	// decodes the string table
	static {
		// Fills the 14-slot string table: each chunk of the packed text is XORed with the seed
		// combined with a seven-value mask cycle, and the character after a chunk gives the next
		// chunk's length.
		String[] decoded = new String[14];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0018';
		int position = -1;
		int seed = 102;
		boolean lastPart = false;

		while(true) {
			++position;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();

			for(int index = 0; index < chars.length; index++) {
				int mask;
				switch(index % 7) {
				case 0:
					mask = 47;
					break;
				case 1:
					mask = 68;
					break;
				case 2:
					mask = 82;
					break;
				case 3:
					mask = 103;
					break;
				case 4:
					mask = 54;
					break;
				case 5:
					mask = 5;
					break;
				default:
					mask = 96;
					break;
				}
				chars[index] = (char) (chars[index] ^ (seed ^ mask));
			}

			decoded[count++] = new String(chars).intern();

			if((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}

			// Two packed parts are processed: after the first runs out, the second starts with
			// seed 55 and ends the loop.
			if(lastPart)
				break;

			packed = "";
			packedLength = "".length();
			chunkLength = '\u0018';
			position = -1;
			seed = 55;
			lastPart = true;
		}

		strings = decoded;
		// Created after the string table, so addSubItems finds it empty on first use.
		flagsByList = Maps.newLinkedHashMap();
	}
}
