/*
 * Holds a mutable RGBA colour as four public floats, each 1.0 unless the four-argument constructor
 * supplies other values.
 */
package net;

class Color2
{
    /**
     * Nothing clamps these components, so values outside 0 to 1 are kept exactly as written.
     */
    public float red;
    public float green;
    public float blue;
    public float alpha;
    private static final String STRING;

    static {
        // decode the packed string
        final char[] chars = "".toCharArray();
        // Each char is XORed with 8 ^ k, where k cycles through seven fixed keys by index mod 7,
        // so index 7 reuses the key of index 0.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 8;
                    break;
                case 4:
                    key = 61;
                    break;
                case 5:
                    key = 99;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (8 ^ key));
        }
        STRING = new String(chars).intern();
    }
    
    public Color2() {
        super();
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.alpha = 1.0f;
    }
    
    public Color2(final float red, final float green, final float blue, final float alpha) {
        super();
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.alpha = 1.0f;
        // The defaults set just above are overwritten here, so every argument lands in its field
        // unchanged.
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
