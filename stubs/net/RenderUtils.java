// Stand-in for the host game engine's render utils (not rebuilt here).
package net;

public class RenderUtils {
    public static void drawImage(int int0, int int1, int int2, int int3, ResourceKey2 resourceKey4) {
    }

    public static void drawRoundedRect(double double0, long long1, float float2, long long3, float float4, int int5) {
    }

    public static void drawRoundedRect(float float0, double double1, float float2, int int3, double double4, int int5) {
    }
}
