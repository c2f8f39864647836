/*
 * Holds a blend capability plus source and destination factors for colour and alpha, all set to
 * fixed defaults at construction.
 */
package net;

class BlendState2 {

	public GlCapability blendState;
	public int srcFactor;
	public int dstFactor;
	public int srcAlpha;
	public int dstAlpha;
	private static final String glLabel;

	static {
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; ++i) {
			int mask;
			switch (i % 7) {
				case 0: {
					mask = 57;
					break;
				}
				case 1: {
					mask = 8;
					break;
				}
				case 2: {
					mask = 6;
					break;
				}
				case 3: {
					mask = 120;
					break;
				}
				case 4: {
					mask = 65;
					break;
				}
				case 5: {
					mask = 87;
					break;
				}
				default: {
					mask = 91;
					break;
				}
			}
			chars[i] = (char) (chars[i] ^ (75 ^ mask));
		}
		glLabel = new String(chars).intern();
	}

	private BlendState2() {
		blendState = new GlCapability(3042);
		srcFactor = 1;
		dstFactor = 0;
		srcAlpha = 1;
		dstAlpha = 0;
	}

	/**
	 * The map argument is never read; this only runs the private constructor, so every instance
	 * starts with factors 1, 0, 1, 0 in field order.
	 */
	BlendState2(final GlModeMap glModeMap) {
		this();
	}
}
