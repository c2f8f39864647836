/*
 * Holds a depth-test capability with an enabled flag and a depth function value, all set by a
 * private constructor, plus a static string built once when the class loads.
 */
package net;

class DepthState {
	public GlCapability depthCap;
	
	public boolean enabled;
	
	public int depthFunc;
	
	private static final String text;
	
	static {
		// Each character is XORed with 5 ^ mask, where the mask cycles through seven values by
		// index modulo 7.
		char[] chars = "".toCharArray();
		for (int k = 0; k < chars.length; k++) {
			int mask;
			switch (k % 7) {
				case 0:
					mask = 126;
					break;
				case 1:
					mask = 62;
					break;
				case 2:
					mask = 119;
					break;
				case 3:
					mask = 58;
					break;
				case 4:
					mask = 31;
					break;
				case 5:
					mask = 111;
					break;
				default:
					mask = 61;
					break;
			}
			chars[k] = (char) (chars[k] ^ (5 ^ mask));
		}
		text = new String(chars).intern();
	}
	
	private DepthState() {
		depthCap = new GlCapability(2929);
		this.enabled = true;
		this.depthFunc = 513;
	}
}
