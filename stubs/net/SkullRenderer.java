// Stand-in for the host game engine's skull renderer (not rebuilt here).
package net;

import com.mojang.authlib.GameProfile;

public class SkullRenderer {
    public static SkullRenderer instance;

    public void renderSkull(float float0, float float1, float float2, Direction2 direction3, float float4, int int5, GameProfile gameProfile6, int int7) {
    }
}
