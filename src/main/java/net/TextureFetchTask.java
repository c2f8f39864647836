/*
 * Fetches a game profile's textures from the manager's session service, first with the requested
 * secure flag. It retries without that requirement when TranslationHolder supplies a buffer, or
 * when nothing came back for the local session's own profile. The merged map and the callback are
 * then passed as a SkinTextureLoader to Minecraft2's execute.
 */
package net;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.Map;

class TextureFetchTask implements Runnable {
    final SkinTextureManager sessionService;
    private final GameProfile profile;
    private final boolean requireSecure;
    private final SkinLoadListener callback;

    TextureFetchTask(SkinTextureManager manager, GameProfile gameProfile, boolean secure, SkinLoadListener loadListener) {
        this.sessionService = manager;
        this.profile = gameProfile;
        this.requireSecure = secure;
        this.callback = loadListener;
    }

    @Override
    public void run() {
        int[] buf = TranslationHolder.getIntBuffer();
        Map map = Maps.newHashMap();

        try {
            // If the secure check throws InsecureTextureException, the map stays empty, which
            // makes the local-player retry below possible.
            map.putAll(SkinTextureManager.getSessionService(this.sessionService).getTextures(this.profile, this.requireSecure));
        } catch (InsecureTextureException ignored) {
        }

        boolean empty = map.isEmpty();
        // The retry is always taken when the buffer is non-null. Otherwise it runs only if the
        // first lookup returned nothing and the profile id equals the local session profile's id.
        if (buf != null || empty && this.profile.getId().equals(Minecraft2.getInstance().getSession().toGameProfile().getId())) {
            if (buf == null) {
                // For the local player, the profile's properties are replaced by the client's
                // property map before the second lookup. This changes the profile object itself.
                this.profile.getProperties().clear();
                this.profile.getProperties().putAll(Minecraft2.getInstance().getPropertyMap());
            }

            // Non-secure lookup; its entries are merged over any from the first call.
            map.putAll(SkinTextureManager.getSessionService(this.sessionService).getTextures(this.profile, false));
        }

        Minecraft2.getInstance().execute(new SkinTextureLoader(this, map, this.callback));
    }

    /**
     * Static accessor for the owning manager.
     */
    static SkinTextureManager getOwner(TextureFetchTask task) {
        return task.sessionService;
    }
}
