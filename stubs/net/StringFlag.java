// Stand-in for the host game engine's string guard that the status response packet reads and sets (not rebuilt here).
package net;

public class StringFlag {
    private static String value = "";

    public static String get() {
        return value;
    }

    public static void set(String newValue) {
        value = newValue;
    }
}
