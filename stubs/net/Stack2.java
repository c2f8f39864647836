// Stand-in for the host game engine's GL state and item lighting helpers, as these callers name them (not rebuilt here): hands each call on to LWJGL's GL11/GL14.
package net;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public class Stack2 {
    public static void enableItemLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    }

    public static void disableItemLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    public static void begin() {
        disableItemLighting();
    }

    public static void end() {
        enableItemLighting();
    }

    public static void enableRescale() {
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }

    public static void disableRescale() {
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void blendFunc(final int srcColor, final int dstColor, final int srcAlpha, final int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static void color(final float red, final float green, final float blue, final float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void translate(final float x, final float y, final float z) {
        GL11.glTranslatef(x, y, z);
    }
}
