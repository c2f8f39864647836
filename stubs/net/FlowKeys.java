package net;

// Stand-in for the host game engine's shared flow keys (not rebuilt here).
public class FlowKeys {
    private static String[] keys = new String[0];

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String[] get() {
        return keys;
    }

    public static void setKeys(String[] keys) {
        FlowKeys.keys = keys;
    }
}
