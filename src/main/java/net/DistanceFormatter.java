package net;

/**
 * Turns an integer into a short label with a unit suffix. The value is divided by 100, and by a
 * further 1000 for the larger unit, and the first scale above 0.5 is printed with the shared
 * decimal format.
 */
class DistanceFormatter implements LabelFormatter {

	private static final String[] suffixes;

	static {
		// unpacks the length-prefixed entries of the stored table
		String[] decoded = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		int partLength = 3;
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + partLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 7) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 52;
					break;
				case 3:
					key = 33;
					break;
				case 4:
					key = 25;
					break;
				case 5:
					key = 1;
					break;
				default:
					key = 106;
					break;
				}
				chars[i] = (char) (chars[i] ^ (96 ^ key));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += partLength) >= packedLength) {
				break;
			}
			// The character right after an entry holds the length of the next entry; the first
			// entry's length is fixed at 3, and offset steps past this length character at the top
			// of the loop.
			partLength = packed.charAt(offset);
		}
		suffixes = decoded;
	}

	@Override
	public String labelAt(int value) {
		double result = (value / 100.0D);
		double largeResult = result / 1000.0D;

		// For example 120000 gives result 1200 and largeResult 1.2, so the label is 1.2 plus
		// suffixes[1]; 3000 gives 30 plus suffixes[2]; 40 gives 0.4, which falls through to the
		// raw 40 plus suffixes[0].
		if (largeResult > .5D) {
			return Achievement.getDecimalFormat().format(largeResult) + suffixes[1];
		}

		if (result > .5D) {
			return Achievement.getDecimalFormat().format(result) + suffixes[2];
		}

		return String.valueOf(value) + suffixes[0];
	}
}
