// Stand-in for the host game engine's draw utils (not rebuilt here).
package net;

public class DrawUtils {
    private static Object buttonTexture;
    private static String[] flags;

    public static void drawTexturedRect(double double0, double double1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static String[] getFlags() {
        return flags;
    }

    public static Object getButtonTexture() {
        return buttonTexture;
    }
}
