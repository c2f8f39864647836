/*
 * Builds a table of three names once, when the class loads. registerAll then registers Renderer,
 * Model and ForestCabinPiece with ComponentRegistry under entries 2, 0 and 1 of that table.
 */
package net;

public class ClassRegistrar {
	private static final String[] names;
	static {
		String a = "";
		String[] b = new String[3];
		int l = a.length();
		int[] key = {6, 112, 62, 72, 29, 100, 82};
		int n = 0;
		int chunk = 4;
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = a.substring(offset, offset + chunk).toCharArray();
			for (int j = 0, length = chars.length; j < length; j++)
				chars[j] ^= 33 ^ key[j % 7];
			b[n++] = new String(chars).intern();
			if ((offset += chunk) < l) {
				// the next character holds the length of the following entry
				chunk = a.charAt(offset);
			} else {
				break;
			}
		}
		names = b;
	}

	/**
	 * Reads the table filled by the static block, so it relies on class initialization having
	 * finished; the entry order differs from the order of the calls.
	 */
	public static void registerAll() {
		ComponentRegistry.registerAlias(Renderer.class, names[2]);
		ComponentRegistry.registerAlias(Model.class, names[0]);
		ComponentRegistry.registerAlias(ForestCabinPiece.class, names[1]);
	}
}
