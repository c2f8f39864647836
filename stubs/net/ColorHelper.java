// Stand-in for the host game engine's color helper (not rebuilt here).
package net;

import java.awt.Color;

public class ColorHelper {
    public static void drawPlayerHead(int int0, int int1, int int2, int int3, AbstractPlayer abstractPlayer4) {
    }

    public static void setColorFromInt(Color color0) {
    }

    public static void drawTexture(ResourceKey2 resourceKey0, int int1, int int2, int int3, int int4, boolean boolean5) {
    }

    public static void enableScissor(float float0, int int1, float float2, int int3) {
    }

    public static void beginSmoothLines(boolean boolean0) {
    }

    public static void setColorFromInt(int int0) {
    }

    public static void endSmoothLines(boolean boolean0) {
    }

    public static void enableScissor(float float0, float float1, float float2, float float3) {
    }

    public static void drawGradientCircle(int int0, int int1, int int2, int int3, int int4) {
    }

    public static void setColor(Color color0) {
    }

    public static void drawLine(float float0, float float1, float float2, float float3, Color color4) {
    }

    public static void drawTexture(ResourceKey2 resourceKey0, int int1, float float2, int int3, int int4) {
    }

    public static void drawOutlineRect(double double0, float float1, double double2, double double3, float float4, int int5) {
        return null;
    }

    public static void drawBox(int int0, int int1, int int2, double double3, Color color4, boolean boolean5, boolean boolean6) {
    }

    public static boolean isInFrustum(AxisAlignedBB axisAlignedBB0) {
        return false;
    }

    public static double lerp(double double0, double double1, float float2) {
        return 0.0D;
    }

    public static void drawRoundedRect(float float0, float float1, float float2, float float3, float float4, int int5) {
    }
}
