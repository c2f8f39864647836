/*
 * A FileNotFoundException whose message fills a fixed format string with the caller's message and
 * the file.
 */
package net;

import java.io.File;
import java.io.FileNotFoundException;

public class MissingFileException extends FileNotFoundException {

    private static final String MESSAGE_FORMAT;

    // Decodes the message format
    static {
        final int[] mask = {50, 54, 1, 87, 37, 106, 67};
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each character is XORed with 47 ^ mask[i % 7], and the seven-entry mask repeats
            // along the string.
            chars[i] = (char) (chars[i] ^ (47 ^ mask[i % 7]));
        }
        MESSAGE_FORMAT = new String(chars).intern();
    }

    public MissingFileException(final File file, final String message) {

        // The message is the first format argument and the file is the second.
        super(String.format(MESSAGE_FORMAT, message, file));
    }
}
