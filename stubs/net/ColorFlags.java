// Stand-in for the host game engine's color flags (not rebuilt here).
package net;

public class ColorFlags {
    private static int mode;

    public static int getMode() {
        return mode;
    }
}
