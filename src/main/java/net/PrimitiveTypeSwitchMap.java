/*
 * Builds a table that maps each PrimitiveType ordinal to a case number from 1 to 4 for use in
 * switch statements, and also XOR-decodes an embedded string into an interned constant.
 */
package net;

final class PrimitiveTypeSwitchMap
{
    static final int[] primitiveModes;
    private static final String decodedString;

    static {
        String name = "";
        char[] chars = name.toCharArray();
        int key = 13;
        for(int i = 0, length = chars.length; i < length; i++) {
            int mask;
            
            switch (i % 7) {
            case 0: mask = 64; break;
            case 1: mask = 23; break;
            case 2: mask = 37; break;
            case 3: mask = 109; break;
            case 4: mask = 3; break;
            case 5: mask = 37; break;
            default: mask = 64; break;
            }
            
            // Each char is XORed with the fixed key 13 combined with a mask that repeats every
            // seven positions, so positions 0 and 7 use the same mask.
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        name = new String(chars).intern();
        decodedString = name;
        
        // The array is sized from values() so every ordinal has a slot, and constants not assigned
        // below keep the default 0.
        primitiveModes = new int[PrimitiveType.values().length];
        // Each assignment sits in its own try, so a constant missing from PrimitiveType at run
        // time throws a NoSuchFieldError that is swallowed. That slot stays 0 and class
        // initialization does not fail.
        try {
            primitiveModes[PrimitiveType.TRIANGLES.ordinal()] = 1;
        }
        catch (NoSuchFieldError t) {}
        try {
            primitiveModes[PrimitiveType.QUADS.ordinal()] = 2;
        }
        catch (NoSuchFieldError t2) {}
        try {
            primitiveModes[PrimitiveType.LINES.ordinal()] = 3;
        }
        catch (NoSuchFieldError t3) {}
        try {
            primitiveModes[PrimitiveType.POINTS.ordinal()] = 4;
        }
        catch (NoSuchFieldError t4) {}
    }
}
