// Stand-in for the host game engine's json parser2 (not rebuilt here).
package net;

import com.google.gson.JsonObject;

public class JsonParser2 {
    public AnimationMeta resolve(String string0, JsonObject jsonObject1) {
        return null;
    }

    public FlagListHolder readSection(String string0, JsonObject jsonObject1) {
        return null;
    }

    public void registerSerializer(IntListDeserializer intListDeserializer0, Class<?> class1) {
    }

    public void registerSerializer(PaletteDeserializer paletteDeserializer0, Class<?> class1) {
    }

    public void registerSerializer(RangeListAdapter rangeListAdapter0, Class<?> class1) {
    }

    public void registerSerializer(ResultAdapter resultAdapter0, Class<?> class1) {
    }

    public void registerSerializer(EntryDeserializer2 entryDeserializer0, Class<?> class1) {
    }
}
