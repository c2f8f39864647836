// Stand-in for the host game engine's GL state calls under another name (not rebuilt here): handed on to GlStateManager.
package net;

public class GlStates {
    public static void disableTexture2D() {
        GlStateManager.disableTexture2D();
    }

    public static void disableDepthTest() {
        GlStateManager.disableDepthTest();
    }

    public static void enableBlend() {
        GlStateManager.enableBlend();
    }

    public static void disableBlend() {
        GlStateManager.disableBlend();
    }

    public static void enableDepthTest() {
        GlStateManager.enableDepthTest();
    }

    public static void enableTexture2D() {
        GlStateManager.enableTexture2D();
    }
}
