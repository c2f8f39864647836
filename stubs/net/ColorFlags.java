// Stand-in for the host game engine's colour averaging mode (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class ColorFlags {
    private static final int MODE = 1;

    public static int getMode() {
        return MODE;
    }
}
