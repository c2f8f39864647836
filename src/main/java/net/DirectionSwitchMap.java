/*
 * Maps Direction2 ordinals to the numbers 1 to 6 for DOWN, UP, NORTH, SOUTH, WEST and EAST, so
 * other code can switch on a direction through this table. Any constant outside those six keeps
 * the value 0. The static initializer also builds the text string by XOR over a character array.
 */
package net;

final class DirectionSwitchMap {
    static final int[] switchMap;
    private static final String text;
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] buffer = chars;
        int key = 82;
        int index = 0;
        while (length > index) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 34;
                    break;
                case 3:
                    mask = 86;
                    break;
                case 4:
                    mask = 6;
                    break;
                case 5:
                    mask = 111;
                    break;
                default:
                    mask = 32;
                    break;
            }
            // The mask depends on index modulo 7; for example, index 8 uses case 1, so that char
            // is XORed with 82 ^ 112.
            buffer[index] = (char)((key ^ mask) ^ (int)buffer[index]);
            index = index + 1;
        }
        text = new String(buffer).intern();
        // The array is sized from values(), so every ordinal has a slot.
        switchMap = new int[Direction2.values().length];
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError for one constant
            // leaves only that slot at 0 while the rest are still filled.
            switchMap[Direction2.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction2.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction2.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction2.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction2.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction2.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
