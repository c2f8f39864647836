/*
 * Defines an exception whose no-argument constructor passes a fixed message, decoded once at class
 * load, to the two-argument form with an empty argument array; that form hands any text and
 * arguments straight to ArgumentedException.
 */
package net;

public class XorStringMessageB extends ArgumentedException{
    private static final String message;

    static {
        // decode the message text
        int xorStringSeed = 0x37;
        char[] chars = "".toCharArray();
        char[] xorStringChars = chars;
        int length = chars.length;
        // Each character is XORed with the seed and with one of seven keys chosen by its index
        // modulo 7, so the keys repeat for longer text.
        for (int i = 0; length > i; i++) {
            char codePoint = xorStringChars[i];
            char commonKey;
            switch (i % 7) {
                case 0:
                    commonKey = 0x5c;
                    break;
                case 1:
                    commonKey = 0x71;
                    break;
                case 2:
                    commonKey = 0x1f;
                    break;
                case 3:
                    commonKey = 0xa;
                    break;
                case 4:
                    commonKey = 0x54;
                    break;
                case 5:
                    commonKey = 0x11;
                    break;
                default:
                    commonKey = 0x8;
                    break;
            }
            char decryptedChar = (char) (commonKey ^ xorStringSeed ^ codePoint);
            xorStringChars[i] = decryptedChar;
        }
        // The decoded text is interned, so equal strings share one instance.
        message = new String(chars).intern();
    }

    public XorStringMessageB(){
        this(message, new Object[0]);
    }

    public XorStringMessageB(String value, Object[] args) {
        super(value, args);
    }
}
