/*
 * Named block item whose three variant names are built once at class load and passed to the
 * parent, together with the block given twice. Its placement meta is the item index shifted left
 * by two.
 */
package net;

public class ShiftedStateBlock extends BaseNamedBlock
{
    private static final String[] tagKeys;

    static
    {
        String[] keys = new String[3];
        // A single unpack call fills the slots from 0, so the blob must yield no more than the
        // three parts tagKeys holds.
        unpack(keys, 0, "", 6, 31);
        tagKeys = keys;
    }

    /**
     * Splits a blob of length-prefixed parts, unmasks each part and stores it from the given slot on.
     * Returns the slot after the last stored part.
     */
    private static int unpack(String[] target, int slot, String blob, int firstLength, int seed)
    {
        int length = firstLength;
        int pos = 0;

        while (true)
        {
            target[slot++] = unmask(blob.substring(pos, pos + length), seed);
            pos += length;

            if (pos >= blob.length())
            {
                return slot;
            }

            // The length of each further part is the single char that precedes it.
            length = blob.charAt(pos);
            ++pos;
        }
    }

    private static String unmask(String part, int seed)
    {
        char[] chars = part.toCharArray();

        for (int index = 0; index < chars.length; ++index)
        {
            int mask;

            switch (index % 7)
            {
                case 0:
                    mask = 114;
                    break;
                case 1:
                    mask = 97;
                    break;
                case 2:
                    mask = 113;
                    break;
                case 3:
                    mask = 113;
                    break;
                case 4:
                    mask = 67;
                    break;
                case 5:
                    mask = 118;
                    break;
                default:
                    mask = 56;
                    break;
            }

            // XOR with seed ^ mask, where the mask cycles through seven values by char index; the
            // result is interned.
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }

    public ShiftedStateBlock(WorldBlock block)
    {
        super(block, block, new String[] {tagKeys[0], tagKeys[1], tagKeys[2]});
    }

    @Override
    public int getMetadata(int index)
    {
        // Shifting by two leaves the low two bits zero: index 1 gives 4 and index 3 gives 12.
        return index << 2;
    }
}
