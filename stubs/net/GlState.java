// Stand-in for the host game engine's GL state calls under another name (not rebuilt here): handed on to GlStateManager and LWJGL.
package net;

import org.lwjgl.opengl.GL11;

public class GlState {
    public static void color(float float0, float float1, float float2, float float3) {
        GlStateManager.color(float0, float1, float2, float3);
    }

    public static void disableBlend() {
        GlStateManager.disableBlend();
    }

    public static void disableDepth() {
        GlStateManager.disableDepth();
    }

    public static void disableAlpha() {
        GlStateManager.disableAlpha();
    }

    public static void disableFog() {
        GL11.glDisable(2912);
    }

    public static void disableLighting() {
        GlStateManager.disableLighting();
    }

    public static void disableColorMaterial() {
        GlStateManager.disableColorMaterial();
    }

    public static void enableTexture2D() {
        GlStateManager.enableTexture2D();
    }

    public static void bindTexture(int int0) {
        GlStateManager.bindTexture(int0);
    }

    public static void viewport(int int0, int int1, int int2, int int3) {
        GlStateManager.viewport(int0, int1, int2, int3);
    }

    public static void depthMask(boolean boolean0) {
        GlStateManager.depthMask(boolean0);
    }

    public static void colorMask(boolean boolean0, boolean boolean1, boolean boolean2, boolean boolean3) {
        GlStateManager.colorMask(boolean0, boolean1, boolean2, boolean3);
    }

    public static void enableRescaleNormal() {
        GlStateManager.enableRescaleNormal();
    }

    public static void disableRescaleNormal() {
        GlStateManager.disableRescaleNormal();
    }

    public static void matrixMode(int int0) {
        GlStateManager.matrixMode(int0);
    }

    public static void loadIdentity() {
        GlStateManager.loadIdentity();
    }

    public static void translate(float float0, float float1, float float2) {
        GlStateManager.translate(float0, float1, float2);
    }

    public static void enableBlend() {
        GlStateManager.enableBlend();
    }

    public static void blendFunc(int int0, int int1) {
        GlStateManager.blendFunc(int0, int1);
    }

    public static void enableLighting() {
        GlStateManager.enableLighting();
    }

    public static void pushMatrix() {
        GlStateManager.pushMatrix();
    }

    public static void disableCull() {
        GlStateManager.disableCull();
    }

    public static void scale(float float0, float float1, float float2) {
        GlStateManager.scale(float0, float1, float2);
    }

    public static void enableAlpha() {
        GlStateManager.enableAlpha();
    }

    public static void popMatrix() {
        GlStateManager.popMatrix();
    }

    public static void disableTexture() {
        GlStateManager.disableTexture();
    }

    public static void polygonOffset(float factor, float units) {
        GL11.glPolygonOffset(factor, units);
    }

    public static void enablePolygonOffset() {
        GL11.glEnable(32823);
    }

    public static void disablePolygonOffset() {
        GL11.glDisable(32823);
    }

    public static void enableTexture() {
        GlStateManager.enableTexture();
    }
}
