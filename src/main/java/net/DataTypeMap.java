/*
 * Builds two values once, at class load: a string decoded from a packed literal, and a table from
 * each Texture3 constant's ordinal to a number from 1 to 7. A listed constant that is missing at
 * run time throws NoSuchFieldError. That error is caught, so the slot keeps its default 0, as do
 * the slots of constants not listed.
 */
package net;

final class DataTypeMap
{
    /**
     * Indexed by Texture3 ordinal and sized from values(), so each constant has a slot; for
     * example FLOAT maps to 1 and BYTE to 7.
     */
    final static int[] componentSizes;
    private static final String text;
    
    static {
        final char[] array = "".toCharArray();
        final int key = 72;
        // Each char is XORed with the key and with a mask that cycles every 7 positions.
        for (int index = 0; index < array.length; ++index) {
            final char value = array[index];
            char mask;
            switch (index % 7) {
                default: {
                    mask = 'f';
                    break;
                }
                case 0: {
                    mask = '.';
                    break;
                }
                case 1: {
                    mask = '\"';
                    break;
                }
                case 2: {
                    mask = '<';
                    break;
                }
                case 3: {
                    mask = 'U';
                    break;
                }
                case 4: {
                    mask = 'P';
                    break;
                }
                case 5: {
                    mask = '\u001b';
                    break;
                }
            }
            array[index] = (char)(value ^ (key ^ mask));
        }
        text = new String(array).intern();
        componentSizes = new int[Texture3.values().length];
        try {
            // Each assignment has its own try, so one missing constant does not stop the rest from
            // being set.
            DataTypeMap.componentSizes[Texture3.FLOAT.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DataTypeMap.componentSizes[Texture3.UINT.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            DataTypeMap.componentSizes[Texture3.INT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            DataTypeMap.componentSizes[Texture3.USHORT.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            DataTypeMap.componentSizes[Texture3.SHORT.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            DataTypeMap.componentSizes[Texture3.UBYTE.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            DataTypeMap.componentSizes[Texture3.BYTE.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
