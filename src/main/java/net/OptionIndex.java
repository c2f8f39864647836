/*
 * Builds once, at class load, a table that maps each GameOption ordinal to a case number from 1 to
 * 17, with unlisted options left at 0, so a switch can index it by ordinal. It also produces an
 * interned string by XOR-transforming a char array.
 */
package net;

final class OptionIndex {

	/**
	 * Sized from GameOption.values(), so every constant present at run time has a slot.
	 */
	static final int[] optionCases;

	private static final String lookupText;

	static {
		char[] chars = ""
				.toCharArray();
		// Each char is XORed with 0x7f combined with one of seven constants chosen by idx % 7, so
		// the pattern repeats every seven characters.
		for (int idx = 0, key = 0x7f; idx < chars.length; idx++) {
			chars[idx] = (char) (chars[idx] ^ (key ^ switch (idx % 7) {
				case 0 -> 0x5c;
				case 1 -> 0x1a;
				case 2 -> 0x3d;
				case 3 -> 0x4e;
				case 4 -> 0x06;
				case 5 -> 0x62;
				default -> 0x49;
			}));
		}
		// Interning makes equal strings elsewhere share this same instance.
		lookupText = new String(chars).intern();

		// switch table indexed by option ordinal
		optionCases = new int[GameOption.values().length];
		// Each assignment is guarded separately: if a constant is missing from GameOption at run
		// time, only that entry stays 0 and the rest of the table is still filled.
		try {
			optionCases[GameOption.INVERT_MOUSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.VIEW_BOBBING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.ANAGLYPH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.FBO_ENABLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.CHAT_COLOR.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.CHAT_LINKS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.CHAT_LINKS_PROMPT.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.SNOOPER_ENABLED.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.USE_FULLSCREEN.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.ENABLE_VSYNC.ordinal()] = 10;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.USE_VBO.ordinal()] = 11;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.TOUCHSCREEN.ordinal()] = 12;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.STREAM_SEND_METADATA.ordinal()] = 13;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.FORCE_UNICODE_FONT.ordinal()] = 14;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.BLOCK_ALTERNATIVES.ordinal()] = 15;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.REDUCED_DEBUG_INFO.ordinal()] = 16;
		} catch (NoSuchFieldError e) {
		}
		try {
			optionCases[GameOption.ENTITY_SHADOWS.ordinal()] = 17;
		} catch (NoSuchFieldError e) {
		}
	}
}
