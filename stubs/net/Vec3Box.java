// Stand-in for the host game engine's vec3 box (not rebuilt here).
package net;

public class Vec3Box {
    public Object origin;
    public Object texU;
    public Object texV;

    public Vec3Box(float float0, float float1, float float2, float float3, float float4) {
    }

    public Vec3Box offsetBy(float float0, float float1) {
        return null;
    }
}
