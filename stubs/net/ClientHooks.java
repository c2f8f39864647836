// Stand-in for the host game engine's client hooks (not rebuilt here).
package net;

public class ClientHooks {
    private static boolean overlayEnabled;

    public static boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public static void reportMissing(String string0) {
    }
}
