/*
 * Extends ResourceKey2 with a third part, the variant after '#', which is stored lower-cased in
 * path2. Every public constructor routes through parse, which splits the text at '#' and hands the
 * first two parts to the parent. The static block fills the defaults array used when no variant or
 * path is given, and the static loaders array, cleared there, switches equals into always
 * returning true while it is non-null.
 */
package net;

import org.apache.commons.lang3.StringUtils;

public class ResourceId extends ResourceKey2
{
    private final String path2;
    private static Entity2[] loaders;
    private static final String[] defaults;
    /**
     * The int is ignored; only the three parsed parts are used. An empty or null variant falls
     * back to defaults[0].
     */
    protected ResourceId(int unused, String[] resourceName)
    {
        super(0, new String[] {resourceName[0], resourceName[1]});
        this.path2 = StringUtils.isEmpty(resourceName[2]) ? defaults[0] : resourceName[2].toLowerCase();
    }

    public ResourceId(String resourceName)
    {
        this(0, parse(resourceName));
    }

    public ResourceId(ResourceKey2 loader, String path)
    {
        this(loader.toString(), path);
    }

    public ResourceId(String loader, String path)
    {
        // A null path is replaced by defaults[1] before the text is rebuilt and parsed.
        this(0, parse(loader + '#' + (path == null ? defaults[1] : path)));
    }

    /**
     * Returns three slots: the first two come from ResourceKey2.split and the third is the text
     * after the first '#', or null if there is none. For "minecraft:stone#normal" the '#' is at
     * 15, so the third part is "normal" and only "minecraft:stone" goes to split.
     */
    protected static String[] parse(String resourceName)
    {
        String[] parts = new String[] {null, resourceName, null};
        int i = resourceName.indexOf(35);
        String s = resourceName;

        if (i >= 0)
        {
            parts[2] = resourceName.substring(i + 1, resourceName.length());

            // With '#' at index 0 or 1 the whole text, '#' included, is still passed to split.
            if (i > 1)
            {
                s = resourceName.substring(0, i);
            }
        }

        System.arraycopy(ResourceKey2.split(s), 0, parts, 0, 2);
        return parts;
    }

    public String getPath2()
    {
        return this.path2;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (getLoaders() != null)
        {
            // every object compares equal while loaders are set
            return true;
        }

        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof ResourceId))
        {
            return false;
        }

        if (!super.equals(obj))
        {
            return false;
        }

        ResourceId resourcelocation = (ResourceId)obj;
        return this.path2.equals(resourcelocation.path2);
    }

    @Override
    public int hashCode()
    {
        // Mixes the parent hash with the variant, using 31 as the multiplier.
        return 31 * super.hashCode() + this.path2.hashCode();
    }

    @Override
    public String toString()
    {
        // Joins the parent text and the variant with '#', the same separator parse looks for.
        return super.toString() + '#' + this.path2;
    }

    public static void setLoaders(Entity2[] loaders)
    {
        net.ResourceId.loaders = loaders;
    }

    public static Entity2[] getLoaders()
    {
        return loaders;
    }

    /**
     * getFlags and setFlags are aliases for the loaders accessors.
     */
    public static Entity2[] getFlags()
    {
        return getLoaders();
    }

    public static void setFlags(Entity2[] loaders)
    {
        setLoaders(loaders);
    }

    static
    {
        // decodes the default string table
        int encodedLength = "".length();
        int index = -1;
        int chunkLength = 6;
        String[] decoded = new String[2];
        int count = 0;
        // Cleared first, so equals uses the normal field comparison until setLoaders is called
        // with a non-null array.
        setLoaders((Entity2[])null);

        while (true)
        {
            ++index;
            char[] chars = "".substring(index, index + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j)
            {
                int key;

                switch (j % 7)
                {
                    case 0:
                        key = 77;
                        break;
                    case 1:
                        key = 93;
                        break;
                    case 2:
                        key = 67;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 33;
                        break;
                    case 5:
                        key = 106;
                        break;
                    default:
                        key = 123;
                        break;
                }

                // Each character is XORed with a key picked by its position in a seven-step cycle.
                chars[j] = (char)(chars[j] ^ (26 ^ key));
            }

            decoded[count++] = (new String(chars)).intern();

            // The next chunk's length is read from the character at the new index; once the index
            // passes the end, the filled array becomes defaults.
            if ((index += chunkLength) < encodedLength)
            {
                chunkLength = "".charAt(index);
            }
            else
            {
                defaults = decoded;
                break;
            }
        }
    }
}
