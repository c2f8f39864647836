// Stand-in for the host game engine's grass colors (not rebuilt here).
package net;

public class GrassColors {
    public static int blendColor(float float0, float float1) {
        return 0;
    }
}
