// Stand-in for the host game engine's render flags (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class RenderFlags {
    private static final int MODE = 0;
    private static final boolean ENABLED = true;
    private static final boolean DEBUG = false;

    public static int getMode() {
        return MODE;
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean canRender() {
        return EntityRenderer3.canRender();
    }

    public static boolean isRenderingPaused() {
        return EntityRenderer3.isRenderingPaused();
    }
}
