// Stand-in for the host game engine's JSON form of a profile cache entry: name, id and the date it stays cached until
// (not rebuilt here).
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;

public class ProfileTokenAdapter implements JsonSerializer<ProfileToken>, JsonDeserializer<ProfileToken> {
    private final ProfileCache2 owner;

    public ProfileTokenAdapter(ProfileCache2 owner, Object unused) {
        this.owner = owner;
    }

    @Override
    public JsonElement serialize(ProfileToken token, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("name", token.getProfile().getName());
        UUID id = token.getProfile().getId();
        object.addProperty("uuid", id == null ? "" : id.toString());
        object.addProperty("expiresOn", token.getCreated().getTime());
        return object;
    }

    @Override
    public ProfileToken deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        if (!object.has("name") || !object.has("uuid") || !object.has("expiresOn")) {
            return null;
        }
        UUID id;
        try {
            id = UUID.fromString(object.get("uuid").getAsString());
        } catch (IllegalArgumentException exception) {
            return null;
        }
        return new ProfileToken(this.owner, new GameProfile(id, object.get("name").getAsString()), new Date(object.get("expiresOn").getAsLong()), null);
    }
}
