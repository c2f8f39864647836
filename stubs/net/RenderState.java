// Stand-in for the host game engine's GL state calls under another name (not rebuilt here): handed on to GlStateManager.
package net;

public class RenderState {
    public static void prepare() {
        GlStateManager.enableTexture2D();
    }

    public static void color(float float0, float float1, float float2, float float3) {
        GlStateManager.color(float0, float1, float2, float3);
    }

    public static void enableBlend() {
        GlStateManager.enableBlend();
    }

    public static void blendFunc(int int0, int int1) {
        GlStateManager.blendFunc(int0, int1);
    }

    public static void enableTexture2D() {
        GlStateManager.enableTexture2D();
    }

    public static void disableTexture2D() {
        GlStateManager.disableTexture2D();
    }

    public static void enableItemState() {
        GlStateManager.enableRescaleNormal();
    }

    public static void disableItemState() {
        GlStateManager.disableRescaleNormal();
    }

    public static void push() {
        GlStateManager.pushMatrix();
    }

    public static void scale(double double0, double double1, double double2) {
        GlStateManager.scale(double0, double1, double2);
    }

    public static void pop() {
        GlStateManager.popMatrix();
    }

    public static void pushMatrix() {
        GlStateManager.pushMatrix();
    }

    public static void translate(float float0, float float1, float float2) {
        GlStateManager.translate(float0, float1, float2);
    }

    public static void popMatrix() {
        GlStateManager.popMatrix();
    }

    public static void disableBlend() {
        GlStateManager.disableBlend();
    }
}
