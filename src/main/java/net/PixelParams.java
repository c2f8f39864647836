/*
 * Holds four public IndexedSlot values, built from consecutive number pairs, and a key string
 * built once when the class loads.
 */
package net;

class PixelParams
{
	public IndexedSlot slot0;
	public IndexedSlot slot1;
	public IndexedSlot slot2;
	public IndexedSlot slot3;
	private static final String key;
	
	static {
		final char[] array = "".toCharArray();
		final int length = array.length;
		final int n = 19;
		int i = 0;
		while (true) {
			if (length <= i) {
				break;
			}
			final char char1 = array[i];
			int n6 = 0;
			switch (i % 7) {
				case 0: {
					n6 = 59;
					break;
				}
				case 1: {
					n6 = 12;
					break;
				}
				case 2: {
					n6 = 64;
					break;
				}
				case 3: {
					n6 = 41;
					break;
				}
				case 4: {
					n6 = 69;
					break;
				}
				case 5: {
					n6 = 61;
					break;
				}
				default: {
					n6 = 90;
					break;
				}
			}
			// Each character is XORed with 19 combined with a value chosen by its index mod 7, so
			// indexes 0 and 7 share a mask.
			array[i] = (char)(char1 ^ (n ^ n6));
			++i;
		}
		key = new String(array).intern();
	}
	
	/**
	 * Both numbers go up by one per slot, so slot N gets 8192+N and 3168+N, e.g. slot3 gets 8195
	 * and 3171.
	 */
	private PixelParams() {
		super();
		this.slot0 = new IndexedSlot(8192, 3168);
		this.slot1 = new IndexedSlot(8193, 3169);
		this.slot2 = new IndexedSlot(8194, 3170);
		this.slot3 = new IndexedSlot(8195, 3171);
	}
	
	PixelParams(final GlModeMap map) {
		this();
	}
}
