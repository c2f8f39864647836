// Stand-in for the host game engine's standard item lighting helper (not rebuilt here): lights handed on to GlStateManager and LWJGL.
package net;

import org.lwjgl.opengl.GL11;

public class GlUtil {
    public static void enableLighting() {
        GlStateManager.enableLighting();
        GL11.glEnable(16384);
        GL11.glEnable(16385);
        GlStateManager.enableColorMaterial();
    }

    public static void disableLighting() {
        GlStateManager.disableLighting();
        GL11.glDisable(16384);
        GL11.glDisable(16385);
        GlStateManager.disableColorMaterial();
    }

    public static void disableStandardItemLighting() {
        disableLighting();
    }

    public static void enableItemLighting() {
        enableLighting();
    }

    public static void disableItemLighting() {
        disableLighting();
    }

    public static void setup() {
        enableLighting();
    }

    public static void restore() {
        disableLighting();
    }

    public static void push() {
        enableLighting();
    }

    public static void enableState() {
        enableLighting();
    }

    public static void disableState() {
        disableLighting();
    }
}
