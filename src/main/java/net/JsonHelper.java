/*
 * Reads floats, booleans, strings and fixed-length number arrays from Gson trees. It returns a
 * caller default when a member or element is absent, and throws JsonParseException when an array's
 * size differs from the expected length. Each reader first reads a Flags5 value, and that value
 * decides whether the absence and size checks run. The error messages are built from stringTable,
 * which a static block decodes once at class load.
 */
package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class JsonHelper
{
    public static float     getFloat(JsonObject jsonObject, String memberName, float defaultValue)
    {
        // a non-zero flag skips the null check
        int flag = Flags5.getBranchFlag();
        JsonElement element;
        // A present member is converted with Gson's getAsFloat, which fails on values that are not
        // numbers.
        return (element = jsonObject.get(memberName)) == null && flag == 0 ? defaultValue : element.getAsFloat();
    }

    public static boolean   getBoolean(JsonObject jsonObject, String memberName, boolean defaultValue)
    {
        // a zero flag skips the null check
        int flag = Flags5.getDecodeKey();
        JsonElement element;
        return (element = jsonObject.get(memberName)) == null && flag != 0 ? defaultValue : element.getAsBoolean();
    }

    public static String    getString(JsonObject jsonObject, String memberName)
    {
        // Passes null as the default, so a missing member yields null whenever the default path is
        // taken.
        return getStringOrDefault(jsonObject, memberName, (String)null);
    }

    public static String    getStringOrDefault(JsonObject jsonObject, String memberName, String defaultValue)
    {
        // a zero flag skips the null check
        int flag = Flags5.getDecodeKey();
        JsonElement element;
        return (element = jsonObject.get(memberName)) == null && flag != 0 ? defaultValue : element.getAsString();
    }

    public static float[]   getFloatArray(JsonElement jsonElement, int length)
    {
        return getFloatArrayOrDefault(jsonElement, length, (float[])null);
    }

    public static float[]   getFloatArrayOrDefault(JsonElement jsonElement, int length, float[] fallback)
    {
        // a non-zero flag skips the null, size and bound checks
        int flag = Flags5.getBranchFlag();
        JsonElement element;
        if ((element = jsonElement) == null && flag == 0)
            return fallback;
        JsonArray array;
        // With length 3 and a two-element array, the message joins stringTable fragments with the
        // actual size 2, the expected 3 and the array's JSON text.
        if (((array = element.getAsJsonArray()).size()) != length && flag == 0)
            throw new JsonParseException(stringTable[4] + array.size() + stringTable[1] + length + stringTable[2] + array);
        // Sized from the array itself, which matches length whenever the size check ran.
        float[] result = new float[(array.size())];

        for (int i = 0; flag != 0 || i < result.length; i++)
            result[i] = array.get(i).getAsFloat();

        return result;
    }

    public static int[]     getIntArray(JsonElement jsonElement, int length)
    {
        return getIntArrayOrDefault(jsonElement, length, (int[])null);
    }

    public static int[]     getIntArrayOrDefault(JsonElement jsonElement, int length, int[] fallback)
    {
        // a zero flag skips the null, size and bound checks
        int flag = Flags5.getDecodeKey();
        JsonElement element;
        if ((element = jsonElement) == null && flag != 0)
            return fallback;
        JsonArray array;
        if ((array = element.getAsJsonArray()).size() != length && flag != 0)
            throw new JsonParseException(stringTable[0] + array.size() + stringTable[5] + length + stringTable[3] + array);
        int[] result = new int[array.size()];

        for (int i = 0; flag == 0 || i < result.length; i++)
            result[i] = array.get(i).getAsInt();

        return result;
    }

    private static final String[] stringTable;

    /**
     * Decodes two packed strings into six table entries. Each chunk's characters are XORed with
     * key XOR a mask chosen by position modulo 7. With key 42, the character at position 8 uses
     * mask 19 and is XORed with 57.
     */
    static
    {
        String[]	table = new String[6];
        int		index = 0;
        String	str = "";
        int		strLength = str.length();
        char	chunkLength = '\u0014';
        int		key = 42;
        boolean	secondPass = false;
        int		i = -1;

        while (true)
        {
            i++;
            char[] caArray = str.substring(i, i + chunkLength).toCharArray();

            for (int c = 0; c < caArray.length; c++)
            {
                int mask;
                switch (c % 7)
                {
                case 0:
                    mask = 36;
                    break;
                case 1:
                    mask = 19;
                    break;
                case 2:
                    mask = 63;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 43;
                    break;
                case 5:
                    mask = 43;
                    break;
                default:
                    mask = 81;
                    break;
                }
                caArray[c] = (char)(caArray[c]	^	(key	^	mask));
            }
            // Interning lets equal decoded fragments share one String instance.
            table[index++] = new String(caArray).intern();
            // Leaves i on the length character of the next chunk, and the i++ at the loop top then
            // steps onto that chunk's first character.
            i += chunkLength;

            // each further chunk is prefixed by its length
            if (i < strLength)
            {
                chunkLength = str.charAt(i);
                continue;
            }

            if (secondPass)
                break;

            // the second packed string uses another key
            secondPass	= true;
            str	= "";
            strLength	= str.length();
            chunkLength	= '\u0014';
            key	= 111;
            // Reset to -1 so the next pass starts reading at index 0 of the new string.
            i = -1;
        }
        stringTable = table;
    }
}
