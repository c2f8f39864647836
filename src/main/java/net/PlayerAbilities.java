/*
 * Holds a player's ability flags and fly and walk speeds, and copies them to and from a nested
 * CompoundTag. save writes all seven values into a new sub-tag stored under one key, and load
 * reads such a sub-tag back. The static debug flag, whose negation is isRelease, controls whether
 * load checks tag types first. Every key comes from the sixteen-entry strings table built in the
 * static initializer.
 */
package net;

public class PlayerAbilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean allowFlying;
	public boolean creativeMode;
	/**
	 * Defaults to true and keeps that value when load does not read it.
	 */
	public boolean allowEdit = true;
	/**
	 * These defaults survive load whenever the speed keys are not read.
	 */
	private float flySpeed = 0.05f;
	private float walkSpeed = 0.1f;
	private static boolean debug;

	public void save(CompoundTag tag) {
		CompoundTag sub = new CompoundTag();
		sub.putBoolean(strings[12], invulnerable);
		sub.putBoolean(strings[2], flying);
		sub.putBoolean(strings[1], allowFlying);
		sub.putBoolean(strings[15], creativeMode);
		sub.putBoolean(strings[7], allowEdit);
		sub.putFloat(strings[6], flySpeed);
		sub.putFloat(strings[0], walkSpeed);
		tag.put(strings[11], sub);
	}


	public void load(CompoundTag tag) {
		boolean release = isRelease();
		// Only release builds check the tag types before reading.
		if (!release || tag.hasTagType(strings[5], 10)) {
			CompoundTag sub = tag.getCompound(strings[5]);
			invulnerable = sub.getBoolean(strings[10]);
			flying = sub.getBoolean(strings[9]);
			allowFlying = sub.getBoolean(strings[3]);
			creativeMode = sub.getBoolean(strings[14]);
			// present first holds the speed-key check. In debug builds the speeds are never read,
			// and allowEdit is read whenever this first check succeeded.
			boolean present = sub.hasTagType(strings[13], 99);
			if (release) {
				if (present) {
					flySpeed = sub.getFloat(strings[13]);
					walkSpeed = sub.getFloat(strings[4]);
				}
				// In release builds allowEdit is read only if its own key passes a check with type
				// 1.
				present = sub.hasTagType(strings[8], 1);
			}
			if (present) {
				allowEdit = sub.getBoolean(strings[8]);
			}
		}

	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}
	/**
	 * The flag is static, so it is shared by every instance and every load call.
	 */
	public static void setDebug(final boolean debug) {
		PlayerAbilities.debug = debug;
	}

	public static boolean isDebug() {
		return PlayerAbilities.debug;
	}

	public static boolean isRelease() {
		return !PlayerAbilities.isDebug();
	}

	private final static String[] strings;
	static {
		String[] table = new String[16];
		int k = 0;
		// Resetting the flag during class initialisation makes release behaviour the default.
		setDebug(false);
		// Two encoded blocks: the first is decoded with key 9, the second with key 108.
		String s = "";
		int n = "".length();
		char ch = '\t';
		int i = -1;
		int key = 9;
		boolean lastBlock = false;
		while (true) {
			i++;
			char[] chars = s.substring(i, i + ch).toCharArray();
			for (int m = 0; m < chars.length; m++) {
				int mask;
				switch (m % 7) {
				case 0:
					mask = 24;
					break;
				case 1:
					mask = 41;
					break;
				case 2:
					mask = 42;
					break;
				case 3:
					mask = 12;
					break;
				case 4:
					mask = 56;
					break;
				case 5:
					mask = 12;
					break;
				default:
					mask = 101;
					break;
				}
				// Both blocks share the same seven-step mask cycle but are XORed with a different
				// key.
				chars[m] = (char) (chars[m] ^ (key ^ mask));
			}
			table[k++] = new String(chars).intern();
			if ((i += ch) < n) {
				ch = s.charAt(i);
				continue;
			}
			// When the first block runs out, the loop restarts on the second block with its own
			// text, first run length and key; the second time it runs out, the table is complete.
			if (lastBlock)
				break;
			lastBlock = true;
			s = "";
			n = "".length();
			ch = '\n';
			i = -1;
			key = 108;
		}
		strings = table;
	}
}
