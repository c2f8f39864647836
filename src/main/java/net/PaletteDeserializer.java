package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class PaletteDeserializer extends StringTable2
{
    private static final String[] strings;
    
    public Vector3Triple parsePalette(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject root = element.getAsJsonObject();
        final float[] firstValues = new float[256];
        final float[] thirdValues = new float[256];
        final float[] secondValues = new float[256];
        float firstDefault = 1.0f;
        float thirdDefault = 0.0f;
        float secondDefault = 0.0f;
        if (root.has(PaletteDeserializer.strings[7])) {
            if (!root.get(PaletteDeserializer.strings[0]).isJsonObject()) {
                throw new JsonParseException(PaletteDeserializer.strings[3] + root.get(PaletteDeserializer.strings[0]));
            }
            final JsonObject section = root.getAsJsonObject(PaletteDeserializer.strings[0]);
            if (section.has(PaletteDeserializer.strings[15])) {
                if (!section.get(PaletteDeserializer.strings[9]).isJsonObject()) {
                    throw new JsonParseException(PaletteDeserializer.strings[16] + section.get(PaletteDeserializer.strings[9]));
                }
                final JsonObject defaults = section.getAsJsonObject(PaletteDeserializer.strings[9]);
                firstDefault = JsonUtils.getFloatOrDefault(defaults, PaletteDeserializer.strings[6], firstDefault);
                Validate.inclusiveBetween(0.0, 3.4028234663852886E38, firstDefault, PaletteDeserializer.strings[19]);
                thirdDefault = JsonUtils.getFloatOrDefault(defaults, PaletteDeserializer.strings[18], thirdDefault);
                Validate.inclusiveBetween(0.0, 3.4028234663852886E38, thirdDefault, PaletteDeserializer.strings[8]);
                secondDefault = JsonUtils.getFloatOrDefault(defaults, PaletteDeserializer.strings[2], secondDefault);
                Validate.inclusiveBetween(0.0, 3.4028234663852886E38, secondDefault, PaletteDeserializer.strings[4]);
            }
            // Each numbered entry may override the defaults
            for (int i = 0; i < 256; i++) {
                final JsonElement value = section.get(Integer.toString(i));
                float first = firstDefault;
                float third = thirdDefault;
                float second = secondDefault;
                if (value != null) {
                    final JsonObject entry = JsonUtils.getJsonObjectElement(value, new StringBuilder(PaletteDeserializer.strings[10]).append(i).append("").toString());
                    first = JsonUtils.getFloatOrDefault(entry, PaletteDeserializer.strings[1], firstDefault);
                    Validate.inclusiveBetween(0.0, 3.4028234663852886E38, first, PaletteDeserializer.strings[17]);
                    third = JsonUtils.getFloatOrDefault(entry, PaletteDeserializer.strings[12], thirdDefault);
                    Validate.inclusiveBetween(0.0, 3.4028234663852886E38, third, PaletteDeserializer.strings[14]);
                    second = JsonUtils.getFloatOrDefault(entry, PaletteDeserializer.strings[5], secondDefault);
                    Validate.inclusiveBetween(0.0, 3.4028234663852886E38, second, PaletteDeserializer.strings[11]);
                }
                firstValues[i] = first;
                thirdValues[i] = third;
                secondValues[i] = second;
            }
        }
        return new Vector3Triple(firstValues, secondValues, thirdValues);
    }
    
    @Override
    public String getTypeName() {
        return PaletteDeserializer.strings[13];
    }
    
    public Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        return this.parsePalette(element, type, context);
    }
    
    // Decodes the class's string constants, stored in two packed parts
    static {
        final String[] decoded = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\n';
        int offset = -1;
        int keyBase = 18;
        boolean secondPart = false;
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 122;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 76;
                        break;
                    case 4:
                        key = 46;
                        break;
                    case 5:
                        key = 105;
                        break;
                    default:
                        key = 53;
                        break;
                }
                chars[i] = (char)(chars[i] ^ (keyBase ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0007';
            offset = -1;
            keyBase = 20;
        }
        strings = decoded;
    }
}
