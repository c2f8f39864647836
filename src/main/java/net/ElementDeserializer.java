/*
 * Gson deserializer that turns one JSON object into a BlockElement. parseElement reads, in order,
 * the from and to corners, an optional rotation, the per-direction face map and a boolean flag,
 * handing each piece to a private helper. Each helper reads Config2.isStrict() or
 * Config2.isLenient() on every call, and those shared switches decide which checks run, so the
 * same JSON can pass or fail depending on that configuration. JSON keys and error-message prefixes
 * come from the static strings table, filled when the class is initialised.
 */
package net;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

class ElementDeserializer implements JsonDeserializer {
    /**
     * Face values go back through the Gson context as ComponentEntry, so that context decides how
     * each face is built.
     */
    public BlockElement parseElement(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = element.getAsJsonObject();
        Vector3f vector3f = this.parseFrom(jsonObject);
        Vector3f vector3f2 = this.parseTo(jsonObject);
        boolean strict = Config2.isStrict();
        ElementRotation elementRotation = this.parseRotation(jsonObject);
        Map map = this.parseFaces(context, jsonObject);
        // Outside strict mode the flag is just whether strings[18] is present; in strict mode a
        // present strings[18] requires strings[19] to be a boolean, and the flag takes
        // strings[19]'s value, defaulting to true when absent.
        boolean bl = jsonObject.has(strings[18]);
        if (strict) {
            if (bl && !JsonHelper2.isBooleanProperty(jsonObject, strings[19])) throw new JsonParseException(strings[12]);
            bl = JsonHelper2.getBooleanOrDefault(jsonObject, strings[19], true);
        }
        return new BlockElement(vector3f, vector3f2, map, elementRotation, bl);
    }

    private ElementRotation parseRotation(JsonObject object) {
        boolean lenient = Config2.isLenient();
        ElementRotation elementRotation = null;
        String key = strings[20];
        if (!lenient) {
            // Without lenient mode a missing strings[20] means no rotation and BlockElement gets
            // null; when present, the rotation object is read from strings[1].
            if (!object.has(key)) return elementRotation;
            key = strings[1];
        }
        JsonObject jsonObject = JsonHelper2.getJsonObject(object, key);
        Vector3f vector3f = this.parseVector(jsonObject, strings[13]);
        // The origin is given in sixteenths, so scaling by 0.0625 turns [8, 8, 8] into [0.5, 0.5,
        // 0.5].
        vector3f.scale(0.0625f);
        Direction2 direction = this.parseFacing(jsonObject);
        float f = this.parseAngle(jsonObject);
        // The trailing flag defaults to false when strings[11] is absent.
        boolean bl = JsonHelper2.getBooleanOrDefault(jsonObject, strings[11], false);
        return new ElementRotation(vector3f, direction, f, bl);
    }

    private float parseAngle(JsonObject object) {
        boolean lenient = Config2.isLenient();
        float f = JsonHelper2.getFloat(object, strings[8]);
        // Unless lenient, only 0, ±22.5 and ±45 pass; an angle of 30 falls through and throws with
        // the value in the message.
        if (lenient || f == 0.0f || MathHelper.abs(f) == 22.5f || MathHelper.abs(f) == 45.0f) return f;
        throw new JsonParseException(new StringBuilder().append(strings[5]).append(f).append(strings[3]).toString());
    }

    private Direction2 parseFacing(JsonObject object) {
        boolean strict = Config2.isStrict();
        String string = JsonHelper2.getString(object, strings[7]);
        // The name is lower-cased before lookup, so "X" and "x" resolve alike; outside strict mode
        // an unknown name returns null instead of throwing.
        Direction2 direction = Direction2.byName(string.toLowerCase());
        if (!strict || direction != null) return direction;
        throw new JsonParseException(new StringBuilder().append(strings[15]).append(string).toString());
    }

    private Map parseFaces(JsonDeserializationContext context, JsonObject object) {
        boolean strict = Config2.isStrict();
        Map map = this.parseFaceMap(context, object);
        // Strict mode rejects an element whose faces object has no entries.
        if (!strict || !map.isEmpty()) return map;
        throw new JsonParseException(strings[10]);
    }

    private Map parseFaceMap(JsonDeserializationContext context, JsonObject object) {
        // Keyed by Direction2, so iteration follows the enum's order rather than the JSON order.
        Map enumMap = Maps.newEnumMap(Direction2.class);
        boolean lenient = Config2.isLenient();
        JsonObject jsonObject = JsonHelper2.getJsonObject(object, strings[9]);
        Iterator iterator = jsonObject.entrySet().iterator();
        // in lenient mode the first entry is read without a hasNext check and the loop does not end normally
        boolean checkNext = !lenient;
        while (true) {
            Object next;
            // Without lenient mode each pass checks hasNext, reads one entry, then re-arms the
            // check; an exhausted iterator returns the map.
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                next = enumMap;
                if (!lenient) return enumMap;
            } else {
                next = iterator.next();
            }
            Map.Entry entry = (Map.Entry)next;
            Direction2 direction2 = this.parseFaceKey((String)entry.getKey());
            ComponentEntry componentEntry = (ComponentEntry)context.deserialize((JsonElement)entry.getValue(), ComponentEntry.class);
            enumMap.put(direction2, componentEntry);
            checkNext = true;
        }
    }

    private Direction2 parseFaceKey(String key) {
        boolean strict = Config2.isStrict();
        // Unlike parseFacing, the key goes to byName without lower-casing; strict mode throws on
        // an unknown name.
        Direction2 direction2 = Direction2.byName(key);
        if (!strict || direction2 != null) return direction2;
        throw new JsonParseException(new StringBuilder().append(strings[2]).append(key).toString());
    }

    private Vector3f parseTo(JsonObject object) {
        boolean strict = Config2.isStrict();
        // Strict mode accepts each axis from -16 to 32 inclusive, so [0, 0, 0] passes and [0, 33,
        // 0] throws with the vector in the message.
        Vector3f vector3f = this.parseVector(object, strings[16]);
        // outside strict mode only x is compared, against the lower bound
        if (strict ? vector3f.x >= -16.0f && vector3f.y >= -16.0f && vector3f.z >= -16.0f && vector3f.x <= 32.0f && vector3f.y <= 32.0f && vector3f.z <= 32.0f : !(vector3f.x > -16.0f)) return vector3f;
        throw new JsonParseException(new StringBuilder().append(strings[14]).append(vector3f).toString());
    }

    private Vector3f parseFrom(JsonObject object) {
        boolean strict = Config2.isStrict();
        // Same bounds as parseTo, applied to the strings[0] corner with its own message prefix.
        Vector3f vector3f = this.parseVector(object, strings[0]);
        // outside strict mode only x is compared, against the lower bound
        if (strict ? vector3f.x >= -16.0f && vector3f.y >= -16.0f && vector3f.z >= -16.0f && vector3f.x <= 32.0f && vector3f.y <= 32.0f && vector3f.z <= 32.0f : !(vector3f.x > -16.0f)) return vector3f;
        throw new JsonParseException(new StringBuilder().append(strings[6]).append(vector3f).toString());
    }

    private Vector3f parseVector(JsonObject object, String key) {
        boolean lenient = Config2.isLenient();
        JsonArray jsonArray = JsonHelper2.getJsonArray(object, key);
        int size = jsonArray.size();
        if (!lenient) {
            // Without lenient mode the array must hold exactly 3 numbers; a 2-element array
            // throws, naming the key and the size found.
            if (size != 3) throw new JsonParseException(new StringBuilder().append(strings[17]).append(key).append(strings[4]).append(jsonArray.size()).toString());
            size = 3;
        }
        float[] fs = new float[size];
        int i = 0;
        // in lenient mode the first element is read unchecked and the loop never returns
        boolean checkIndex = !lenient;
        while (true) {
            // Non-lenient loop: check i, read element i, increment, re-check; once i reaches 3 the
            // three values become the vector.
            if (checkIndex) {
                if (i < fs.length) {
                    checkIndex = false;
                    continue;
                }
                if (!lenient) return new Vector3f(fs[0], fs[1], fs[2]);
            } else {
                // Each element is read as a float, with a label built from the key and index
                // passed alongside it.
                fs[i] = JsonHelper2.getFloatElement(jsonArray.get(i), new StringBuilder().append(key).append("").append(i).append("").toString());
            }
            ++i;
            checkIndex = true;
        }
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Gson's hook; parseElement does all the work and returns a BlockElement.
        return this.parseElement(element, type, context);
    }
    /**
     * Filled once by the static initializer below; slots 0 to 20 hold the keys and message
     * fragments the parsers read.
     */
    private static final String[] strings;
    // Decodes the string table.
    static {
        // Twenty-one slots, one per index from 0 to 20 read above.
        String[] decoded = new String[21];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 4;
        int index = -1;
        outer:
        while (true) {
            // Each chunk is XOR-ed with this seed combined with a per-position mask; the second
            // stage switches the seed to 122.
            int seed = 82;
            index++;
            String chunk = packed.substring(index, index + chunkLength);
            int stage = -1;
            while (true) {
                char[] cs = chunk.toCharArray();
                for (int k = 0; k < cs.length; k++) {
                    int mask;
                    // The mask cycles with the character position modulo 7, so positions 0 and 7
                    // share 120.
                    switch (k % 7) {
                        case 0: {
                            mask = 120;
                            break;
                        }
                        case 1: {
                            mask = 72;
                            break;
                        }
                        case 2: {
                            mask = 26;
                            break;
                        }
                        case 3: {
                            mask = 97;
                            break;
                        }
                        case 4: {
                            mask = 31;
                            break;
                        }
                        case 5: {
                            mask = 124;
                            break;
                        }
                        default: {
                            mask = 76;
                        }
                    }
                    cs[k] = (char)(cs[k] ^ (seed ^ mask));
                }
                String value = new String(cs).intern();
                if (stage == 0) {
                    decoded[count++] = value;
                    if ((index += chunkLength) >= packedLength) {
                        // The table is assigned only after the last chunk of the second stage is
                        // stored.
                        strings = decoded;
                        break outer;
                    }
                    // The character after a chunk gives the length of the next chunk.
                    chunkLength = packed.charAt(index);
                } else {
                    decoded[count++] = value;
                    if ((index += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(index);
                        continue outer;
                    }
                    // When the first source runs out, decoding moves to a second source whose
                    // first chunk is 5 characters long.
                    packed = "";
                    packedLength = "".length();
                    chunkLength = 5;
                    index = -1;
                }
                seed = 122;
                index++;
                chunk = packed.substring(index, index + chunkLength);
                stage = 0;
            }
        }
    }
}
