// Stand-in for the host game engine's holder of guard values (each kept at the value under which its callers take
// their real path).
package net;

public class Guard {
    private static String[] current = new String[0];

    public static void check(final String[] value) {
        current = value;
    }

    public static String[] current() {
        return current;
    }

    public static int getDepth() {
        return 1;
    }

    public static int guardValue() {
        return 0;
    }

    public static int primaryFlag() {
        return 0;
    }

    public static int secondaryFlag() {
        return 1;
    }
}
