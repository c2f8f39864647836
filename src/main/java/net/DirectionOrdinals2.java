/*
 * Builds, at class initialization, a table that maps each Direction2 constant's ordinal to a small
 * case number: 1 for NORTH, 2 for SOUTH, 3 for WEST and 4 for EAST. Before that it fills the text
 * field by XOR-ing each character with a key chosen by its position modulo 7.
 */
package net;

final class DirectionOrdinals2 {
    /**
     * Sized from Direction2.values(), so every constant has a slot; any slot not set below keeps
     * the default 0.
     */
    static final int[] directionOrdinals;
    private static final String text;

    static {
        // XOR decoding with a rotating seven-value key
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 71;
                    break;
                case 4:
                    key = 120;
                    break;
                case 5:
                    key = 13;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (38 ^ key));
        }
        text = new String(chars).intern();
        directionOrdinals = new int[Direction2.values().length];
        try {
            // If the constant is missing, NoSuchFieldError is caught, this slot stays 0 and
            // initialization goes on to the next direction.
            DirectionOrdinals2.directionOrdinals[Direction2.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            DirectionOrdinals2.directionOrdinals[Direction2.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            DirectionOrdinals2.directionOrdinals[Direction2.WEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            DirectionOrdinals2.directionOrdinals[Direction2.EAST.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
