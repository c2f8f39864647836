/*
 * Builds a table indexed by Direction2 ordinal that gives DOWN, UP, NORTH, SOUTH, WEST and EAST
 * the numbers 1 to 6 in that order; any other constant keeps 0.
 */
package net;

final class DirectionOrdinals {
	static final int[] ordinals;
	private static final String label;

	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;

		while (length > index) {
			char c = chars[index];
			int mask;
			switch (index % 7) {
			case 0:
				mask = 112;
				break;
			case 1:
				mask = 40;
				break;
			case 2:
				mask = 108;
				break;
			case 3:
				mask = 90;
				break;
			case 4:
				mask = 17;
				break;
			case 5:
				mask = 35;
				break;
			default:
				mask = 102;
			}

			// Each char is XORed with 26 combined with a mask picked by its index modulo 7, so the
			// mask pattern repeats every seven chars.
			chars[index] = (char) (c ^ (26 ^ mask));
			index++;
		}

		label = new String(chars).intern();
		// Sized by the run-time constant count so every ordinal is a valid index.
		ordinals = new int[Direction2.values().length];

		try {
			ordinals[Direction2.DOWN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinals[Direction2.UP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinals[Direction2.NORTH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinals[Direction2.SOUTH.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinals[Direction2.WEST.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinals[Direction2.EAST.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
			;
		}
	}
}
