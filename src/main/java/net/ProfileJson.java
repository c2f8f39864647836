package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ProfileJson
extends BaseProfile {
    private static final String[] strings;

    public ProfileJson(GameProfile profile) {
        super(profile);
    }

    public ProfileJson(JsonObject json) {
        super(ProfileJson.profileFromJson(json), json);
    }

    @Override
    protected void writeToJson(JsonObject json) {
        String[] keys = PlayerList.getStrings();
        if (this.getProfile() == null) {
            return;
        }
        String idKey = strings[1];
        UUID id = ((GameProfile)this.getProfile()).getId();
        String idValue = keys == null ? id.toString() : (id == null ? "" : ((GameProfile)this.getProfile()).getId().toString());
        json.addProperty(idKey, idValue);
        json.addProperty(strings[3], ((GameProfile)this.getProfile()).getName());
        super.writeToJson(json);
    }

    private static GameProfile profileFromJson(JsonObject json) {
        String[] keys = PlayerList.getStrings();
        if (!json.has(strings[0])) {
            return null;
        }
        if (keys != null && !json.has(strings[2])) {
            return null;
        }
        String value = json.get(strings[0]).getAsString();
        UUID id;
        try {
            id = UUID.fromString(value);
        }
        catch (Throwable e) {
            return null;
        }
        return new GameProfile(id, json.get(strings[2]).getAsString());
    }

    static {
        // Decodes the string constants in two passes, each with its own key.
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int offset = -1;
        int key = 92;
        boolean lastPass = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 51;
                        break;
                    case 1:
                        mask = 77;
                        break;
                    case 2:
                        mask = 36;
                        break;
                    case 3:
                        mask = 105;
                        break;
                    case 4:
                        mask = 10;
                        break;
                    case 5:
                        mask = 81;
                        break;
                    default:
                        mask = 16;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastPass) {
                break;
            }
            lastPass = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0004';
            offset = -1;
            key = 72;
        }
        strings = decoded;
    }
}
