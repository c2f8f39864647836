// Stand-in for the host game engine's colour lookup mode (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class ColorMode {
    private static final int MODE = 1;

    public static int current() {
        return MODE;
    }
}
