/*
 * Strips characters from a string using isUnsafeChar, whose rule depends on whether
 * StringTable.strings() returns null.
 */
package net;

public class FileNames {
    public static final char[] illegalChars = {
            47, 10, 13, 9, 0, 12, 96, 63, 42, 92, 60, 62, 124, 34, 58
    };

    // True when sanitize keeps the character.
    public static boolean isUnsafeChar(char character) {
        String[] guard = StringTable.strings();
        if (guard == null) {
            // Without the table the test is just the low bit: 'A' (65) is kept and 'B' (66) is
            // dropped.
            return (character & 1) != 0;
        }
        if (character == 167) {
            return false;
        } else if (character < ' ') {
            return false;
        } else if (character == 127) {
            return false;
        }

        return true;
    }

    /**
     * Appends, in input order, each char that isUnsafeChar accepts; with the table present, "a\tb"
     * becomes "ab" because tab (9) is below space.
     */
    public static String sanitize(String input) {
        StringBuilder builder = new StringBuilder();
        String[] guard = StringTable.strings();
        char[] chars;
        int length = (chars = input.toCharArray()).length;

        int next;
        for (int index = 0; (guard == null && index == 0) || index < length; index = next) {
            char c = chars[index];
            if (isUnsafeChar(c)) {
                builder.append(c);
            }

            next = index + 1;
        }

        return builder.toString();
    }
}
