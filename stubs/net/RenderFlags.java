// Stand-in for the host game engine's render flags (not rebuilt here).
package net;

public class RenderFlags {
    private static boolean debug;
    private static boolean enabled;
    private static boolean renderingPaused;
    private static int mode;

    public static int getMode() {
        return mode;
    }

    public static boolean canRender() {
        return false;
    }

    public static boolean isRenderingPaused() {
        return renderingPaused;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }
}
