// Stand-in for the host game engine's light cache (not rebuilt here).
package net;

public class LightCache {
    public LightCache(float float0) {
    }

    public void renderItem(SheepLikeMob sheepLikeMob0, float float1, float float2, float float3, float float4, float float5, float float6) {
    }

    public void update(ModelBase modelBase0) {
    }
}
