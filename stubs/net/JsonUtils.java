// Stand-in for the host game engine's json utils (not rebuilt here).
package net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtils {
    public static float getFloatOrDefault(JsonObject jsonObject0, String string1, float float2) {
        return 0.0F;
    }

    public static JsonObject getJsonObjectElement(JsonElement jsonElement0, String string1) {
        return null;
    }
}
