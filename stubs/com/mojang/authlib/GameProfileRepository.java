// Stand-in for authlib's profile repository (the sign-in library is not rebuilt here): no account server is reached, so
// every lookup fails.
package com.mojang.authlib;

public class GameProfileRepository {
    public void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
        for (String name : names) {
            callback.onProfileLookupFailed(new GameProfile(null, name), new Exception("Profile lookup is not available"));
        }
    }
}
