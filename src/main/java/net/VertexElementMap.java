/*
 * Builds a lookup from VertexAttribute ordinals to small case numbers for switch statements over
 * that enum: POSITION 1, UV 2, COLOR 3 and NORMAL 4, with every other ordinal left at 0. Before
 * that it decodes a label string with a per-position XOR.
 */
package net;

// switch table for VertexAttribute
final class VertexElementMap
{
    static final int[] elementIndex;
    private static final String label;
    
    static {
        final char[] chars = "".toCharArray();
        int pos = 0;
        while (true) {
            if (chars.length <= pos) {
                label = new String(chars).intern();
                // Sized from values() at class load, so every constant present at run time has a
                // slot.
                elementIndex = new int[VertexAttribute.values().length];
                // Each entry sits in its own try, so a constant missing at run time throws
                // NoSuchFieldError and leaves only that slot at 0.
                try {
                    VertexElementMap.elementIndex[VertexAttribute.POSITION.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    VertexElementMap.elementIndex[VertexAttribute.UV.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    VertexElementMap.elementIndex[VertexAttribute.COLOR.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    VertexElementMap.elementIndex[VertexAttribute.NORMAL.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                break;
            }
            int mask;
            switch (pos % 7) {
                case 0: {
                    mask = 92;
                    break;
                }
                case 1: {
                    mask = 18;
                    break;
                }
                case 2: {
                    mask = 113;
                    break;
                }
                case 3: {
                    mask = 8;
                    break;
                }
                case 4: {
                    mask = 70;
                    break;
                }
                case 5: {
                    mask = 64;
                    break;
                }
                default: {
                    mask = 107;
                    break;
                }
            }
            // The XOR key is 118 ^ mask, with mask chosen by position modulo 7.
            chars[pos] = (char)(chars[pos] ^ (118 ^ mask));
            ++pos;
        }
    }
}
