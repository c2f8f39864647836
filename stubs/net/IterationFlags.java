package net;

// Stand-in for the host game engine's iteration flags (not rebuilt here).
public class IterationFlags {
    private static final String[] flags = new String[0];

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String[] getFlags() {
        return flags;
    }
}
