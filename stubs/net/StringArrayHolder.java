package net;

// Stand-in for the host game engine's string array holder (not rebuilt here).
public class StringArrayHolder {
    private static final String[] array = new String[0];

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String[] getArray() {
        return array;
    }
}
