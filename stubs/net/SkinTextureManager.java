// Stand-in for the host game engine's skin texture manager (not rebuilt here): a profile's textures are looked up by
// the session service on a thread of their own, and the result is handed to the listener (TextureFetchTask).
package net;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.util.Map;

public class SkinTextureManager {
    private final MinecraftSessionService sessionService = new MinecraftSessionService();
    private final LoadingCache profileTextures = CacheBuilder.newBuilder().build(new TextureCacheLoader(this));

    public static MinecraftSessionService getSessionService(SkinTextureManager skinTextureManager0) {
        return skinTextureManager0.sessionService;
    }

    public void loadTexture(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type, SkinLoadListener listener) {
    }

    public Map getTextures(GameProfile gameProfile0, boolean boolean1) {
        return this.sessionService.getTextures(gameProfile0, boolean1);
    }

    public void loadProfileTextures(GameProfile gameProfile0, SkinLoadListener textureLoader1, boolean boolean2) {
        new Thread(new TextureFetchTask(this, gameProfile0, boolean2, textureLoader1), TextureFetchTask.class.getSimpleName()).start();
    }
}
