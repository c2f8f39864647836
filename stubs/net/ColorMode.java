// Stand-in for the host game engine's color mode (not rebuilt here).
package net;

public class ColorMode {
    public static int current() {
        return 0;
    }
}
