/*
 * Maps each VertexAttribute constant to a small index (POSITION to 1, UV to 2, COLOR to 3) through
 * an array indexed by enum ordinal. A separate static block builds an interned string by XORing
 * each char with a seven-value cycling key.
 */
package net;

final class ChannelIndexMap {
    private static final String scrambleKey;

    // XOR-decodes the stored constant
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 127;
                    break;
                case 4:
                    key = 6;
                    break;
                case 5:
                    key = 32;
                    break;
                default:
                    key = 81;
                    break;
            }
            // XOR with the same combined key is its own inverse, so applying this step again
            // restores the input chars.
            chars[i] = (char) (chars[i] ^ (125 ^ key));
        }
        scrambleKey = new String(chars).intern();
    }

    /**
     * The array is sized to the enum's constant count, so every ordinal is a valid index, and any
     * constant not listed below keeps 0.
     */
    static final int[] indexByChannel = new int[VertexAttribute.values().length];
    static {
        try {
            // If a constant is absent at run time, NoSuchFieldError is caught so class loading
            // continues and that slot stays 0.
            ChannelIndexMap.indexByChannel[VertexAttribute.POSITION.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ChannelIndexMap.indexByChannel[VertexAttribute.UV.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            ChannelIndexMap.indexByChannel[VertexAttribute.COLOR.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {
        }
    }
}
