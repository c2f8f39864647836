/*
 * Turns a JSON object into a DisplayTransforms built from six DisplayTransform values, each read
 * from one named member of the object. Gson calls deserialize, which forwards to
 * deserializeConfig; that reads the six members through deserializeField, with the member names
 * taken from a string table built once in the static initializer. When ControlFlags is enabled, a
 * member that is absent yields DisplayTransform.IDENTITY instead of null.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class ParsedConfigDeserializer implements JsonDeserializer {
    /**
     * Holds the six member names; deserializeConfig reads them in the index order 4, 0, 1, 5, 3,
     * 2, so that order decides which constructor slot each member fills.
     */
    private static final String[] strings;

    /**
     * Each member is read independently, so one missing member affects only its own slot; the
     * sixth read is done inline inside the constructor call.
     */
    public DisplayTransforms deserializeConfig(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        final JsonObject asJsonObject = jsonElement.getAsJsonObject();
        final DisplayTransform deserializeField = this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[4]);
        final DisplayTransform deserializeField2 = this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[0]);
        final DisplayTransform deserializeField3 = this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[1]);
        final DisplayTransform deserializeField4 = this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[5]);
        final DisplayTransform deserializeField5 = this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[3]);
        return new DisplayTransforms(deserializeField, deserializeField2, deserializeField3, deserializeField4, deserializeField5, this.deserializeField(jsonDeserializationContext, asJsonObject, ParsedConfigDeserializer.strings[2]));
    }
    
    private DisplayTransform deserializeField(final JsonDeserializationContext jsonDeserializationContext, final JsonObject jsonObject, final String s) {
        // With the flag off the JSON object itself is cast to a setting
        if (!ControlFlags.isEnabled()) {
            return (DisplayTransform) (Object) jsonObject;
        }
        // A present member is handed back to the context, so whatever adapter Gson has for
        // DisplayTransform parses it; a missing member takes the shared IDENTITY value.
        return jsonObject.has(s) ? jsonDeserializationContext.deserialize(jsonObject.get(s), (Type)DisplayTransform.class) : DisplayTransform.IDENTITY;
    }
    
    /**
     * Entry point of the raw JsonDeserializer interface; the typed work lives in
     * deserializeConfig.
     */
    public Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return this.deserializeConfig(jsonElement, type, jsonDeserializationContext);
    }
    
    static {
        // Decodes two encoded parts into one six-entry table; count keeps running across both
        // parts, so the second part's entries follow the first part's.
        final String[] decoded = new String[6];
        int count = 0;
        String encoded = "";
        int length = encoded.length();
        int chunkLength = 11;
        int position = -1;
        int key = 20;
        boolean secondPart = false;
        while (true) {
            ++position;
            final char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; ++index) {
                final int salt;
                switch (index % 7) {
                    case 0: {
                        salt = 22;
                        break;
                    }
                    case 1: {
                        salt = 68;
                        break;
                    }
                    case 2: {
                        salt = 17;
                        break;
                    }
                    case 3: {
                        salt = 124;
                        break;
                    }
                    case 4: {
                        salt = 115;
                        break;
                    }
                    case 5: {
                        salt = 122;
                        break;
                    }
                    default: {
                        salt = 3;
                        break;
                    }
                }
                // With key 20, index 3 (salt 124) gives mask 20 ^ 124 = 104; in the second part
                // key 26 gives 26 ^ 124 = 102 for the same index.
                chars[index] = (char)(chars[index] ^ (key ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            // While input remains, the character at position sets the next chunk's length and the
            // loop goes on with the same part.
            if (position < length) {
                chunkLength = encoded.charAt(position);
                continue;
            }
            // The end of the second part ends decoding; the end of the first part falls through to
            // switch input.
            if (secondPart) {
                break;
            }
            // The second part is decoded with its own key
            encoded = "";
            length = encoded.length();
            chunkLength = 11;
            // Reset to -1 for the same reason as the first start, so the second part's first chunk
            // begins at its index 0.
            position = -1;
            key = 26;
            secondPart = true;
        }
        strings = decoded;
    }
}
