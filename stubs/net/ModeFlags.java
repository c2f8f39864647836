// Stand-in for the host game engine's guard mode read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class ModeFlags {
    private static final int MODE = 1;

    public static int getMode() {
        return MODE;
    }

    public static int get() {
        return MODE;
    }
}
