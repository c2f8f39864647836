// Stand-in for the host game engine's holder of runtime guard values (each kept at the value under which its callers
// take their real path).
package net;

public class RuntimeFlags {
    private static final String[] TABLE = new String[0];
    private static String[] checked;
    private static int[] flags;

    public static String[] get() {
        return TABLE;
    }

    public static void check(final String[] value) {
        checked = value;
    }

    public static void setFlags(final int[] value) {
        flags = value;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isDisabled() {
        return true;
    }

    public static boolean skipsClamping() {
        return false;
    }

    public static boolean loadsLazily() {
        return true;
    }

    public static int getDecodeKey() {
        return 1;
    }

    public static int checkKey() {
        return 0;
    }
}
