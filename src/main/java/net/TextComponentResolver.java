package net;

class TextComponentResolver implements RequestFactory
{
    private static final String lastLabel;
    final ScreenRenderer2 owner;
    private static final String[] labels;

    private static final int[] MASKS = {121, 126, 93, 24, 14, 125, 100};

    // Labels are stored XOR-encoded in two packed parts and decoded on class load.
    static
    {
        String[] decoded = new String[5];
        int count = decodeAll("", 13, 38, decoded, 0);
        decodeAll("", 9, 93, decoded, count);
        labels = decoded;
        lastLabel = labels[4];
    }

    TextComponentResolver(ScreenRenderer2 dest)
    {
        this.owner = dest;
    }

    @Override
    public ResourceId create(ItemStack itemIn)
    {
        if (EnchantedBookItem.isCursed(itemIn.getDamage()))
        {
            return new ResourceId(labels[0], labels[3]);
        }
        else
        {
            return new ResourceId(labels[2], labels[1]);
        }
    }

    private static String decode(String encoded, int key)
    {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char)(chars[index] ^ (key ^ MASKS[index % 7]));
        }

        return new String(chars).intern();
    }

    // Each packed part holds length-prefixed chunks; the first chunk's length is given.
    private static int decodeAll(String packed, int length, int key, String[] out, int count)
    {
        int offset = 0;

        while (true)
        {
            out[count++] = decode(packed.substring(offset, offset + length), key);
            offset += length;

            if (offset >= packed.length())
            {
                return count;
            }

            length = packed.charAt(offset++);
        }
    }
}
