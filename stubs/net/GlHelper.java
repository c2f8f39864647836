// Stand-in for the host game engine's GL helper used before plain line drawing (not rebuilt here).
package net;

public class GlHelper {
    public static void setupState() {
        GlStateManager.disableTexture2D();
        GlStateManager.enableBlend();
    }
}
