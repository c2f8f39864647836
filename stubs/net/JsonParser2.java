// Stand-in for the host game engine's metadata section reader (not rebuilt here): registered section adapters handed to Gson.
package net;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class JsonParser2 {
    private final Map<String, EntityEntry> sections = new HashMap<String, EntityEntry>();
    private final GsonBuilder builder = new GsonBuilder();
    private Gson gson;

    public void registerSerializer(StringTable2 serializer, Class<?> sectionClass) {
        this.sections.put(serializer.getTypeName(), new EntityEntry(this, serializer, sectionClass, null));
        this.builder.registerTypeHierarchyAdapter(sectionClass, serializer);
        this.gson = null;
    }

    public AnimationMeta readSection(String sectionName, JsonObject json) {
        final EntityEntry entry = this.sections.get(sectionName);
        if (entry == null) {
            throw new IllegalArgumentException(sectionName);
        }
        if (!json.has(sectionName)) {
            return null;
        }
        if (this.gson == null) {
            this.gson = this.builder.create();
        }
        return (AnimationMeta) this.gson.fromJson(json.getAsJsonObject(sectionName), entry.entityClass);
    }

    public AnimationMeta resolve(String sectionName, JsonObject json) {
        return this.readSection(sectionName, json);
    }
}
