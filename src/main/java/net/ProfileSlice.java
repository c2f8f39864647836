/*
 * Pairs a fixed start and end with a GameProfile array attached later; profiles stays null until
 * setProfiles, and the array is stored and returned as is.
 */
package net;

import com.mojang.authlib.GameProfile;

public class ProfileSlice {
    private final int start;
    private final int end;
    private GameProfile[] profiles;

    public ProfileSlice(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public GameProfile[] getProfiles() {
        return this.profiles;
    }

    public void setProfiles(final GameProfile[] profiles) {
        this.profiles = profiles;
    }
}
