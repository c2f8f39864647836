/*
 * Adds an enchantment to the item held by a living entity named in the first argument, and offers
 * tab completion for player names and enchantment names. The enchantment comes from the second
 * argument as a number or a name. It must exist, fit the item and not conflict with enchantments
 * already on it. The level comes from an optional third argument. The connection gets an
 * affected-items count of 0 at the start, which rises to 1 only if every check passes. All text
 * used in names, descriptions and messages comes from a string table built once when the class
 * loads.
 */
package net;

import java.util.List;

public class DataCommand extends CommandSupport {
	private static final String[] strings;

	// Decodes the string table used by this command
	static {
		// The array is sized for ten entries, and the string indices used below run from 0 to 9.
		String[] decoded = new String[10];
		int count = 0;
		String source = "";
		int sourceLength = ""
				.length();
		char chunkLength = '\u0019';
		int position = -1;
		outer:
		while (true) {
			int key = 27;
			position++;
			// Each chunk's length comes from the character just before it in the source, so the
			// position skips over that length character first.
			String chunk = source.substring(position, position + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int index = 0; index < chars.length; index++) {
					int mask;
					switch (index % 7) {
						case 0: {
							mask = 126;
							break;
						}
						case 1: {
							mask = 34;
							break;
						}
						case 2: {
							mask = 70;
							break;
						}
						case 3: {
							mask = 36;
							break;
						}
						case 4: {
							mask = 105;
							break;
						}
						case 5: {
							mask = 19;
							break;
						}
						default: {
							mask = 6;
							break;
						}
					}
					// Each character is XORed with the current key combined with a mask that
					// repeats every seven characters.
					chars[index] = (char) (chars[index] ^ (key ^ mask));
				}
				String value = new String(chars).intern();
				switch (stage) {
					case 0: {
						decoded[count++] = value;
						if ((position += chunkLength) < sourceLength) {
							chunkLength = source.charAt(position);
							break;
						}
						strings = decoded;
						break outer;
					}
					default: {
						decoded[count++] = value;
						if ((position += chunkLength) < sourceLength) {
							chunkLength = source.charAt(position);
							continue outer;
						}
						// After the first source runs out, decoding goes on over a second source
						// with a new key, and stage 0 makes the next run end the loop.
						source = "";
						sourceLength = ""
								.length();
						chunkLength = '\u001c';
						position = -1;
						break;
					}
				}
				key = 76;
				position++;
				chunk = source.substring(position, position + chunkLength);
				stage = 0;
			}
		}
	}

	@Override
	public String getName() {
		return strings[1];
	}
	
	@Override
	public int getPermissionLevel() {
		return 2;
	}
	
	@Override
	public String describe(PlayerConnection2 connection) {
		return strings[2];
	}
	
	@Override
	public void update(PlayerConnection2 connection, String[] arguments)
	throws ArgumentedException {
		if(arguments.length < 2) {
			throw new TemplatedException(strings[7], new Object[0]);
		}
		LivingEntity2 arg2 = (LivingEntity2) getEntityOfType(connection,arguments[0], LivingEntity2.class);
		CommandResultType resultType = CommandResultType.AFFECTED_ITEMS;
		// Reports zero affected items first, so any exception thrown below leaves the count at 0.
		connection.sendPacket(resultType, 0);
		int enchantmentID;
		try {
			enchantmentID = parseIntMin(arguments[1], 0);
		} catch (DefaultMessageException defaultMessageException1) {
			// Not a number: look the enchantment up by name instead
			Enchantment named = Enchantment.byName(arguments[1]);
			if (named == null) {
				// Throws the original parse error when the text is neither a number nor a known
				// name.
				throw defaultMessageException1;
			}
			enchantmentID = named.id;
		}
		// The level stays 1 unless a third argument is given.
		int enchantmentLevel = 1;
		ItemStack equipped = arg2.getActiveItem();
		if (equipped == null) {
			throw new ArgumentedException(strings[4], new Object[0]);
		}
		Enchantment enchantment = Enchantment.byId(enchantmentID);
		if (enchantment == null) {
			throw new DefaultMessageException(strings[0], new Object[]{Integer.valueOf(enchantmentID)});
		}
		if (!enchantment.canApply(equipped)) {
			throw new ArgumentedException(strings[3], new Object[0]);
		}
		if (arguments.length >= 3) {
			// The third argument is parsed against this enchantment's own minimum and maximum
			// level.
			enchantmentLevel = parseIntRange(arguments[2], enchantment.getMinLevel(), enchantment.getMaxLevel());
		}
		if (equipped.isEnchanted()) {
			ListTag queue = equipped.getEnchantments();
			if (queue != null) {
				// Reject enchantments that conflict with ones already on the item
				for (int j = 0; j < queue.size(); j++) {
					// Ids with no registered enchantment are skipped, not rejected.
					short k = queue.getCompound(j).getShort(strings[9]);
					if (Enchantment.byId(k) != null) {
						Enchantment enchant = Enchantment.byId(k);
						if (!enchant.isCompatible(enchantment)) {
							throw new ArgumentedException(strings[8], new Object[]{enchantment.getDisplayName(enchantmentLevel), enchant.getDisplayName(queue.getCompound(j).getShort(strings[6]))});
						}
					}
				}
			}
		}
		equipped.addEnchantment(enchantment, enchantmentLevel);
		notifyOperators(connection, this, strings[5], new Object[0]);
		CommandResultType resultType2 = CommandResultType.AFFECTED_ITEMS;
		// Raised to one affected item only after the enchantment has been added.
		connection.sendPacket(resultType2, 1);
	}
	
	@Override
	public List collect(PlayerConnection2 connection, String[] arguments, BlockPos pos) {
		int length = arguments.length;
		if (length == 1) {
			return matchOptionsArray(arguments, getPlayerNames());
		}
		// Returns no suggestions for no arguments or more than two.
		if (length != 2) {
			return null;
		}
		return matchOptions(arguments, Enchantment.getNames());
	}
	
	protected String[] getPlayerNames() {
		return Server.getServer().getOnlinePlayerNames();
	}
	
	@Override
	public boolean matches(String[] strings, int i) {
		// Only argument index 0, the entity argument in update, reports a match.
		return i == 0;
	}
}
