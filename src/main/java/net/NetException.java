/*
 * Checked exception for network failures. When it wraps an IOException, it uses a fixed message
 * decoded once in the static initializer. It also holds a static int array shared through setTable
 * and getTable.
 */
package net;

import java.io.IOException;

public class NetException extends Exception {
    private static int[] table;
    private static final String message;

    static {
        // The array is only replaced here if one was already set.
        if (getTable() != null) {
            setTable(new int[4]);
        }

        char[] charArray = "".toCharArray();

        for (int i = 0; i < charArray.length; ++i) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 93;
                    break;
                case 4:
                    key = 2;
                    break;
                case 5:
                    key = 45;
                    break;
                default:
                    key = 68;
            }

            // Each character is XORed with 120 combined with one of seven values chosen by its
            // position modulo 7.
            charArray[i] = (char) (charArray[i] ^ (120 ^ key));
        }

        message = (new String(charArray)).intern();
    }

    public NetException(String s) {
        super(s);
    }

    public NetException(IOException e) {
        // Every wrapped IOException gets the same decoded message, with the original kept as the
        // cause.
        super(message, e);
    }

    public NetException(Throwable e) {
        super(e);
    }

    public static void setTable(int[] table) {
        NetException.table = table;
    }

    public static int[] getTable() {
        return table;
    }
}
