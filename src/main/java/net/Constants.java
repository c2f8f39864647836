package net;

public class Constants
{
    public static final String firstString;
    public static final String secondString;
    public static final int magicLong = 132108;
    public static final int magicShort = 83;
    
    static {
        final String[] values = new String[2];
        int index = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\u0006';
        int offset = -1;
        decode: while (true) {
            ++offset;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            while (true) {
                if (chars.length <= pos) {
                    values[index++] = new String(chars).intern();
                    if ((offset += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(offset);
                        break;
                    }
                    secondString = values[0];
                    firstString = values[1];
                    break decode;
                }
                int mask;
                switch (pos % 7) {
                    case 0: {
                        mask = 32;
                        break;
                    }
                    case 1: {
                        mask = 21;
                        break;
                    }
                    case 2: {
                        mask = 123;
                        break;
                    }
                    case 3: {
                        mask = 80;
                        break;
                    }
                    case 4: {
                        mask = 1;
                        break;
                    }
                    case 5: {
                        mask = 82;
                        break;
                    }
                    default: {
                        mask = 27;
                        break;
                    }
                }
                chars[pos] = (char)(chars[pos] ^ (127 ^ mask));
                ++pos;
            }
        }
    }
}
