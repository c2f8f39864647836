/*
 * Stores entries as ProfileJson in the JSON file store, keyed by each GameProfile's UUID string.
 * getKeys and getProfileByName scan the entries one by one and read the name from each stored
 * GameProfile.
 */
package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileRegistry extends JsonFileStore {
    public ProfileRegistry(File file) {
        super(file);
    }

    @Override
    protected BaseProfile createEntry(JsonObject json) {
        return new ProfileJson(json);
    }

    @Override
    public String[] getKeys() {
        String[] flags = PlayerList.getStrings();
        String[] names = new String[this.getEntries().size()];
        int index = 0;
        Iterator iterator = this.getEntries().values().iterator();
        boolean checkNext = flags != null;

        while (true) {
            Object next;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                next = names;
                if (flags != null) {
                    return names;
                }
            } else {
                next = iterator.next();
            }

            ProfileJson entry = (ProfileJson) next;
            names[index++] = ((GameProfile) entry.getProfile()).getName();
            checkNext = true;
        }
    }

    protected String uuidKey(GameProfile profile) {
        return profile.getId().toString();
    }

    public GameProfile getProfileByName(String name) {
        String[] flags = PlayerList.getStrings();
        Iterator iterator = this.getEntries().values().iterator();
        boolean checkNext = flags != null;

        while (true) {
            if (checkNext) {
                // Reaching the end without a match returns null. Because matching ignores case,
                // two names that differ only in case resolve to whichever entry is met first.
                if (!iterator.hasNext()) {
                    return null;
                }
                checkNext = false;
                continue;
            }

            ProfileJson entry = (ProfileJson) iterator.next();
            if (name.equalsIgnoreCase(((GameProfile) entry.getProfile()).getName())) {
                return (GameProfile) entry.getProfile();
            }
            checkNext = true;
        }
    }

    @Override
    protected String keyOf(Object key) {
        // Any key that is not a GameProfile fails the cast, so get, remove and containsKey accept
        // only profiles here.
        return this.uuidKey((GameProfile) key);
    }
}
