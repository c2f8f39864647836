/*
 * A Point3 subtype built from text and x, y coordinates. Its getPrefixedName returns a fixed
 * string made once when the class loads, whatever text the instance holds.
 */
package net;

class LabelWidget extends Point3 {
	private static final String label;
	
	static {
		char[] chars = "".toCharArray();
		for (int k = 0; k < chars.length; k++) {
			int mask;
			switch (k % 7) {
				case 0:
					mask = 20;
					break;
				case 1:
					mask = 36;
					break;
				case 2:
					mask = 12;
					break;
				case 3:
					mask = 119;
					break;
				case 4:
					mask = 88;
					break;
				case 5:
					mask = 64;
					break;
				default:
					mask = 67;
					break;
			}
			// Each character is XORed with 29 ^ mask, and the mask is chosen by the character's
			// index modulo 7.
			chars[k] = (char) (chars[k] ^ (29 ^ mask));
		}
		label = new String(chars).intern();
	}
	
    LabelWidget(String text, float x, float y) {
        super(text, x, y);
    }
    
    @Override
    public String getPrefixedName() {
        return label;
    }
}
