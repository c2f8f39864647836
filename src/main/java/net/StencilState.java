/*
 * Holds three public, mutable int settings: depthFunc, stencilRef and stencilMask, which the
 * private constructor sets to 519, 0 and -1. The GlModeMap constructor only delegates to it. A
 * static block fills the label constant when the class loads.
 */
package net;

class StencilState
{
    public int depthFunc;
    public int stencilRef;
    public int stencilMask;
    private static final String label;
    
    private StencilState() {
        this.depthFunc = 519;
        this.stencilRef = 0;
        // -1 in two's complement has all 32 bits set, so the mask starts with every bit enabled.
        this.stencilMask = -1;
    }
    
    StencilState(final GlModeMap glModeMap) {
        // The GlModeMap argument is not read, so every instance starts with the same defaults.
        this();
    }
    
    // Decodes the single string constant
    static {
        final char[] array = "".toCharArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            final int n3 = 2;
            final char c = array[i];
            char c2 = '\0';
            // The key char is chosen by position modulo 7 and combined with 2 before the XOR
            // below, so the keys repeat every seven chars.
            switch (i % 7) {
                case 0: {
                    c2 = 'y';
                    break;
                }
                case 1: {
                    c2 = '[';
                    break;
                }
                case 2: {
                    c2 = 'R';
                    break;
                }
                case 3: {
                    c2 = '/';
                    break;
                }
                case 4: {
                    c2 = 'U';
                    break;
                }
                case 5: {
                    c2 = '+';
                    break;
                }
                default: {
                    c2 = 'L';
                    break;
                }
            }
            array[i] = (char)(c ^ (n3 ^ c2));
        }
        label = new String(array).intern();
        final String labelCopy = StencilState.label;
    }
}
