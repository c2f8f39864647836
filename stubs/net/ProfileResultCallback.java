// Stand-in for the host game engine's profile lookup callback that keeps the one profile found (not rebuilt here).
package net;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

public class ProfileResultCallback implements ProfileLookupCallback {
    private final GameProfile[] result;

    public ProfileResultCallback(GameProfile[] result) {
        this.result = result;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile) {
        this.result[0] = profile;
    }

    @Override
    public void onProfileLookupFailed(GameProfile profile, Exception exception) {
        this.result[0] = null;
    }
}
