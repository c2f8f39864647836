package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class FloatArrayDeserializer implements JsonDeserializer {
    private static final String[] strings;

    public RotatableQuad parse(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        return new RotatableQuad(readFloats(jsonObject), readSize(jsonObject));
    }

    protected int readSize(JsonObject jsonObject) {
        int intValue = JsonHelper2.getIntOrDefault(jsonObject, strings[5], 0);
        if (RegionData2.isDebug() && (intValue < 0 || intValue % 90 != 0 || intValue / 90 > 3)) {
            throw new JsonParseException(new StringBuilder().append(strings[2]).append(intValue).append(strings[6]).toString());
        }
        return intValue;
    }

    private float[] readFloats(JsonObject jsonObject) {
        if (!jsonObject.has(strings[0])) {
            return null;
        }
        JsonArray jsonArray = JsonHelper2.getJsonArray(jsonObject, strings[4]);
        if (jsonArray.size() != 4) {
            throw new JsonParseException(new StringBuilder().append(strings[1]).append(jsonArray.size()).toString());
        }
        float[] values = new float[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = JsonHelper2.getFloatElement((JsonElement) jsonArray.get(i), new StringBuilder().append(strings[3]).append(i).append("").toString());
        }
        return values;
    }

    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return parse(jsonElement, type, jsonDeserializationContext);
    }

    // Decodes the class's string table.
    static {
        String[] strArr = new String[7];
        int i = 0;
        String str = "";
        String str2 = "";
        int length = str.length();
        char c = 2;
        int i2 = -1;
        decode:
        while (true) {
            int i4 = 80;
            i2++;
            String substring = str.substring(i2, i2 + c);
            int i3 = -1;
            while (true) {
                char[] cArr = substring.toCharArray();
                int length2 = cArr.length;
                int i5 = 0;
                while (true) {
                    if (length2 <= i5) {
                        String intern = new String(cArr).intern();
                        switch (i3) {
                            case 0:
                                strArr[i] = intern;
                                i++;
                                i2 += c;
                                if (i2 < length) {
                                    c = str.charAt(i2);
                                    break;
                                }
                                break decode;
                            default:
                                strArr[i] = intern;
                                i++;
                                i2 += c;
                                if (i2 < length) {
                                    c = str.charAt(i2);
                                    continue decode;
                                }
                                str = str2;
                                length = str2.length();
                                c = '\b';
                                i2 = -1;
                                break;
                        }
                        i4 = 77;
                        i2++;
                        substring = str.substring(i2, i2 + c);
                        i3 = 0;
                        break;
                    }
                    cArr[i5] = (char) (cArr[i5] ^ (i4 ^ (i5 % 7 != 0 ? i5 % 7 != 1 ? i5 % 7 != 2 ? i5 % 7 != 3 ? i5 % 7 != 4 ? i5 % 7 != 5 ? ')' : 'b' : 'W' : 'p' : '\u0007' : 'M' : '\u0002')));
                    i5++;
                }
            }
        }
        strings = strArr;
    }
}
