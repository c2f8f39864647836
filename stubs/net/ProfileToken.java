// Stand-in for the host game engine's profile cache entry: a profile and the date it stays cached until (not rebuilt
// here).
package net;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class ProfileToken {
    private final ProfileCache2 owner;
    private final GameProfile profile;
    private final Date created;

    public ProfileToken(ProfileCache2 owner, GameProfile profile, Date created, Object unused) {
        this.owner = owner;
        this.profile = profile;
        this.created = created;
    }

    public static Date createdOf(ProfileToken token) {
        return token.created;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public Date getCreated() {
        return this.created;
    }
}
