/*
 * Loads Properties files through the resource manager and reads values from them. loadProperties
 * builds the file path from a resource location by swapping a fixed suffix. loadFloatArray copies
 * indexed numeric keys into an array, getFloat reads one value with a fallback, and
 * findAlternateLocation redirects a location to a prefixed variant when that resource exists. The
 * text constants used for suffixes, prefixes and log messages come from the strings table built at
 * class initialisation.
 */
package net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class PropertiesLoader
{
    public static Properties loadProperties(ResourceKey2 location)
    {
        String contentString = location.getPath();
        Properties properties = new Properties();
        int checkKey = ReflectiveMethodInvoker.checkKey();

        if (checkKey == 0)
        {
            // A path without the expected suffix yields an empty Properties; otherwise that suffix
            // is cut off and the replacement suffix from strings[7] is appended.
            if (!contentString.endsWith(strings[2]))
            {
                return properties;
            }

            contentString = new StringBuilder(String.valueOf(contentString.substring(0, contentString.length() - strings[2].length()))).append(strings[7]).toString();
        }

        ResourceKey2 resourceKey = new ResourceKey2(location.getNamespace(), contentString);
        try
        {
            // A null stream or a FileNotFoundException leaves properties empty; any other
            // IOException is printed, and whatever was already loaded is still returned.
            InputStream inStream = Log.getResourceStream(Log.getResourceManager(), resourceKey);

            if (checkKey == 0 && inStream != null)
            {
                Log.info(new StringBuilder(strings[0]).append(contentString).toString());
                properties.load(inStream);
            }
        }
        catch (FileNotFoundException e)
        {
            // a missing file leaves the properties empty
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return properties;
    }

    public static void loadFloatArray(Properties properties, float[] values)
    {
        int checkKey = ReflectiveMethodInvoker.checkKey();
        Iterator iter = properties.keySet().iterator();
        // alternates between checking for another key and reading it
        boolean checkNext = checkKey == 0;

        while (true)
        {
            boolean found;

            if (checkNext)
            {
                found = iter.hasNext();
            }
            else
            {
                String key = (String)iter.next();
                // Only keys that start with strings[3] count. The remainder must parse as an index
                // in [0, values.length) and the value as a non-negative float, so for the prefix
                // followed by 3 with value 0.5, values[3] becomes 0.5.
                String startString = strings[3];
                found = key.startsWith(startString);

                if (checkKey == 0)
                {
                    if (found)
                    {
                        int numberIndex = Log.parseInt(key.substring(startString.length()), -1);

                        if (numberIndex >= 0 && numberIndex < values.length)
                        {
                            // An unparseable value falls back to -1.0 and is skipped, which leaves
                            // the array slot unchanged.
                            float value = Log.parseFloat(properties.getProperty(key), -1.0F);

                            if (value >= 0.0F)
                            {
                                values[numberIndex] = value;
                            }
                        }
                    }

                    checkNext = true;
                    continue;
                }
            }

            if (!found)
            {
                if (checkKey == 0)
                {
                    return;
                }

                checkNext = true;
                continue;
            }

            checkNext = false;
        }
    }

    public static float getFloat(Properties properties, String key, float defaultValue)
    {
        int flags = ReflectiveMethodInvoker.checkFlags();
        String str = properties.getProperty(key);

        // A missing key returns defaultValue without logging.
        if (flags != 0 && str == null)
        {
            return defaultValue;
        }

        // Float.MIN_VALUE marks a parse failure, so a stored value equal to it is also treated as
        // bad and is replaced by defaultValue after a warning.
        float f = Log.parseFloat(str, Float.MIN_VALUE);

        if (flags == 0 || f != Float.MIN_VALUE)
        {
            return f;
        }

        Log.warn(new StringBuilder(strings[4]).append(key).append(strings[1]).append(str).toString());
        return defaultValue;
    }

    /**
     * Checks alternative location for the given resource location and if the alternative exists it is returned else the
     * parameter location is returned.
     */
    public static ResourceKey2 findAlternateLocation(ResourceKey2 location)
    {
        int flags = ReflectiveMethodInvoker.checkFlags();

        if (Log.isAlternateLookupEnabled())
        {
            if (flags == 0 || location != null)
            {
                String oldPath = location.getPath();
                String oldPrefix = strings[6];
                String newPrefix = strings[5];

                // The old prefix from strings[6] is replaced by strings[5], so a path made of the
                // old prefix plus x.png becomes the new prefix plus x.png. That new location is
                // returned only if the resource manager reports that it exists.
                if (flags == 0 || oldPath.startsWith(oldPrefix))
                {
                    String suffix = oldPath.substring(oldPrefix.length());
                    String newPath = new StringBuilder(String.valueOf(newPrefix)).append(suffix).toString();
                    ResourceKey2 newLocation = new ResourceKey2(location.getNamespace(), newPath);
                    return Log.hasResource(Log.getResourceManager(), newLocation) ? newLocation : location;
                }
                else
                {
                    return location;
                }
            }
            else
            {
                return location;
            }
        }
        else
        {
            return location;
        }
    }

    /**
     * Holds eight text constants read by index: 0 for the info message, 1 and 4 for the warning, 2
     * and 7 for suffixes, 3 for the key prefix, and 5 and 6 for path prefixes.
     */
    private static final String[] strings;

    // Decodes the string table from two encoded blocks
    static
    {
        // Each chunk's length comes from the character after the previous chunk. When the first
        // block ends, a second block is read with its own key, and the loop stops at the end of
        // that block.
        String[] table = new String[8];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 8;
        int offset = -1;
        int key = 114;
        boolean lastPart = false;

        while (true)
        {
            char[] chars = data.substring(++offset, offset + chunkLength).toCharArray();

            for (int i = 0; i < chars.length; ++i)
            {
                chars[i] = (char)(chars[i] ^ key ^ (i % 7 != 0 ? (i % 7 != 1 ? (i % 7 != 2 ? (i % 7 != 3 ? (i % 7 != 4 ? (i % 7 != 5 ? 118 : 95) : 43) : 117) : 120) : 60) : 67));
            }

            table[count++] = (new String(chars)).intern();

            if ((offset += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(offset);
            }
            else if (lastPart)
            {
                break;
            }
            else
            {
                data = "";
                dataLength = data.length();
                chunkLength = 9;
                offset = -1;
                key = 79;
                lastPart = true;
            }
        }

        strings = table;
    }
}
