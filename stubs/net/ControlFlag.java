package net;

// Stand-in for the host game engine's shared control flag (not rebuilt here).
public class ControlFlag {
    private static final String flag = "";

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String get() {
        return flag;
    }
}
