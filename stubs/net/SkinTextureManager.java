// Stand-in for the host game engine's skin texture manager (not rebuilt here).
package net;

import com.mojang.authlib.GameProfile;
import java.util.Map;

public class SkinTextureManager {
    public static Object getSessionService(SkinTextureManager skinTextureManager0) {
        return null;
    }

    public Map getTextures(GameProfile gameProfile0, boolean boolean1) {
        return null;
    }

    public void loadProfileTextures(GameProfile gameProfile0, TextureLoader4 textureLoader1, boolean boolean2) {
    }
}
