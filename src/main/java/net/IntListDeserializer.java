/*
 * Turns a JSON object into a FlagListHolder made of two optional booleans, each defaulting to
 * false, plus a list of integers read from an array under one key. Keys and message fragments come
 * from a table decoded once at class load. Numeric array entries are collected in order. A
 * non-numeric primitive or a nested object fails with a JsonParseException naming its index, and
 * so does a non-array value under the key.
 */
package net;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class IntListDeserializer  extends StringTable2 {
    private static final String[] strings;

    public FlagListHolder parseIntList(JsonElement e, Type o, JsonDeserializationContext ctx) throws JsonParseException
    {
        JsonObject obj = e.getAsJsonObject();
        // A missing table switches to the alternate parsing path below.
        String[] table = StringTable2.getStrings();
        boolean b0 = JsonHelper2.getBooleanOrDefault(obj, strings[9], false);
        boolean b1 = JsonHelper2.getBooleanOrDefault(obj, strings[1], false);
        List ids = Lists.newArrayList();
        String key = strings[2];
        if(table != null)
        {
            // When the list key is absent, the holder comes back with an empty list instead of
            // failing.
            if(!obj.has(strings[2])) return new FlagListHolder(b0, b1, ids);
            key = strings[4];
        }
        try
        {
            JsonArray arr = obj.getAsJsonArray(key);
            int ptr = 0;
            // b only forces a first pass when the table is missing. After that the loop ends when
            // ptr reaches arr.size(), and continue still runs the update that clears b.
            for(boolean b = table == null; b || ptr < arr.size(); b = false)
            {
                JsonElement i = arr.get(ptr);
                boolean match = i.isJsonPrimitive();
                if(table != null)
                {
                    if(match)
                    {
                        try
                        {
                            // Example: [3, 7] yields [3, 7], while ["x"] fails at index 0 because
                            // that primitive is not a number.
                            int index = i.getAsInt();
                            ids.add(index);
                            ptr++;
                            continue;
                        }
                        catch(NumberFormatException e1)
                        {
                            throw new JsonParseException((new StringBuilder(strings[5])).append(ptr).append(strings[3]).append(i).toString(), e1);
                        }
                    }
                    match = i.isJsonObject();
                }
                if(match)
                {
                    throw new JsonParseException((new StringBuilder(strings[0])).append(ptr).append(strings[8]).append(i).toString());
                }
                // Elements that are neither primitives nor objects, such as nested arrays, are
                // skipped without being added.
                ptr++;
            }

        }
        catch(ClassCastException e1)
        {
            // Reached when the value found under the key is not a JSON array.
            throw new JsonParseException((new StringBuilder(strings[6])).append(obj.get(strings[4])).toString(), e1);
        }
        return new FlagListHolder(b0, b1, ids);
    }

    @Override
    public String getTypeName()
    {
        return strings[7];
    }

    public Object deserialize(JsonElement e, Type o, JsonDeserializationContext ctx) throws JsonParseException
    {
        return parseIntList(e, o, ctx);
    }

    // Decodes the string table: two encoded parts, each a run of length-prefixed chunks.
    static 
    {
        String[] ls = new String[10];
        int count = 0;
        String str = "";
        int length = str.length();
        int letter = 25;
        int key = 2;
        boolean lastPart = false;

        int position = -1;
        while (true) {
            // position sits on a chunk's length char, so it is advanced before slicing to start
            // the chunk just past it.
            char[] p1 = str.substring(++position, position + letter).toCharArray();
            for (int n1 = 0; n1 < p1.length; n1++) {
                // Each char is XORed with the part's key and with a pad that repeats every seven
                // positions.
                p1[n1] = (char)((key ^ (int)p1[n1]) ^ ((n1 % 7) != 0 ? ((n1 % 7) != 1 ? ((n1 % 7) != 2 ? ((n1 % 7) != 3 ? ((n1 % 7) != 4 ? ((n1 % 7) != 5 ? '0' : 'P') : 'F') : '~') : '\r') : '%') : 'u'));
            }
            ls[count++] = (new String(p1)).intern();
            if ((position += letter) < length) {
                letter = str.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            str = "";
            length = str.length();
            letter = 23;
            position = -1;
            key = 77;
            lastPart = true;
        }
        strings = ls;
    }
}
