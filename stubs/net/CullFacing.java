package net;

// Stand-in for the host game engine's cull facing marker (not rebuilt here).
public class CullFacing {
    private static final String current = "";

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String getCurrent() {
        return current;
    }
}
