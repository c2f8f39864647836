/*
 * Keeps global display state in static fields that update rewrites all together: an aspect ratio,
 * a fixed progress maximum of 100, a shape label and a loaded flag.
 */
package net;

public final class WindowState {

    public static float scale;
    public static int progressMax;
    public static String label;
    public static boolean loaded;
    private static String lastKey = null;

    public static void update(Dimensions dims, boolean isLoaded) {
        // The scale is height divided by width, so a wider-than-tall dimension gives a value below
        // 1 when the division is done in floating point.
        scale = dims.getHeight() / dims.getWidth();
        progressMax = 100;
        label = dims.getShape().getName();
        loaded = isLoaded;
    }

    public static String getLastKey() {
        return lastKey;
    }

    public static void setLastKey(String b) {
        lastKey = b;
    }

    static {
        if (getLastKey() != null) {
            setLastKey("");
        }
    }
}
