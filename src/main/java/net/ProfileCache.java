/*
 * Specializes the JSON store for player profiles: keys are the UUID string of a GameProfile, and
 * entries are built as PlayerProfile. Lookups either go through the UUID key, as in contains, or
 * scan every entry by name, as in getProfileByName and getKeys.
 */
package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileCache extends JsonFileStore {
    public ProfileCache(File file) {
        super(file);
    }

    @Override
    protected BaseProfile createEntry(JsonObject json) {
        return new PlayerProfile(json);
    }

    @Override
    public String[] getKeys() {
        String[] names = new String[this.getEntries().size()];
        String[] flags = PlayerList.getStrings();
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

            PlayerProfile entry = (PlayerProfile) next;
            names[index++] = ((GameProfile) entry.getProfile()).getName();
            checkNext = true;
        }
    }

    public boolean contains(GameProfile profile) {
        String[] flags = PlayerList.getStrings();
        // get prunes first, so a pruned entry counts as missing. A missing entry gives false when
        // flags is non-null; otherwise the answer comes from isActive().
        PlayerProfile entry = (PlayerProfile) this.get(profile);
        if (flags != null && entry == null) {
            return false;
        }

        return entry.isActive();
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
                if (!iterator.hasNext()) {
                    return null;
                }
                checkNext = false;
                continue;
            }

            PlayerProfile entry = (PlayerProfile) iterator.next();
            // Matching ignores case and the first hit wins. name must be non-null, or
            // equalsIgnoreCase throws.
            if (name.equalsIgnoreCase(((GameProfile) entry.getProfile()).getName())) {
                return (GameProfile) entry.getProfile();
            }
            checkNext = true;
        }
    }

    @Override
    protected String keyOf(Object key) {
        return this.uuidKey((GameProfile) key);
    }
}
