/*
 * Holds a GlCapability pool and an integer limit, both fixed by the private constructor.
 */
package net;

class Defaults {
	public GlCapability pool;
	public int limit;

	private static final String tag;
	static {
		String data = "";
		char[] chars = data.toCharArray();
		int[] key = {62, 82, 86, 17, 126, 52, 126};
		for (int i = 0, length = chars.length; i < length; i++)
			chars[i] ^= 127 ^ key[i % 7];
		tag = new String(chars).intern();
	}

	Defaults(final GlModeMap state) {
		// The GlModeMap argument is ignored; all setup is delegated to the no-argument
		// constructor.
		this();
	}

	private Defaults() {
		this.pool = new GlCapability(3058);
		this.limit = 5379;
	}
}
