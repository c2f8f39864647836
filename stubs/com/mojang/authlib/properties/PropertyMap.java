// Stand-in for authlib's property map (the sign-in library is not rebuilt here): properties by name, with its JSON form.
package com.mojang.authlib.properties;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public class PropertyMap extends ForwardingMultimap<String, Property> {
    private final Multimap<String, Property> properties = LinkedHashMultimap.create();

    @Override
    protected Multimap<String, Property> delegate() {
        return properties;
    }

    /** Writes a map as a JSON array of {name, value[, signature]} and reads that form (or an object of name to values) back. */
    public static class Serializer implements JsonSerializer<PropertyMap>, JsonDeserializer<PropertyMap> {
        @Override
        public PropertyMap deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            PropertyMap map = new PropertyMap();
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonArray()) {
                        for (JsonElement value : entry.getValue().getAsJsonArray()) {
                            map.put(entry.getKey(), new Property(entry.getKey(), value.getAsString()));
                        }
                    }
                }
            } else if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    JsonObject object = element.getAsJsonObject();
                    String name = object.get("name").getAsString();
                    String value = object.get("value").getAsString();
                    String signature = object.has("signature") ? object.get("signature").getAsString() : null;
                    map.put(name, new Property(name, value, signature));
                }
            }
            return map;
        }

        @Override
        public JsonElement serialize(PropertyMap map, Type type, JsonSerializationContext context) {
            JsonArray array = new JsonArray();
            for (Property property : map.values()) {
                JsonObject object = new JsonObject();
                object.addProperty("name", property.getName());
                object.addProperty("value", property.getValue());
                if (property.hasSignature()) {
                    object.addProperty("signature", property.getSignature());
                }
                array.add(object);
            }
            return array;
        }
    }
}
