/*
 * Supplies a ResourceId for an item stack, built from two of three strings that the static
 * initializer unpacks once when the class loads. The create method does not look at the stack, so
 * every call gives an id from the same pair of strings. The constructor only stores its
 * ScreenRenderer2 owner.
 */
package net;

class DescriptorProvider implements RequestFactory
{
    private static final String[] strings;
    private static final String label;

    static
    {
        // Decodes the obfuscated strings; each part is prefixed by its length.
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first part's length is fixed here. Each later length is read from the char that
        // follows the previous part, and the increment at the top of the loop steps past that
        // char.
        char partLength = 11;
        int offset = -1;

        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int length = chars.length;

            for (int index = 0; index < length; ++index)
            {
                // Each char is XORed with one of seven keys, chosen by its position within the
                // part modulo 7; for example, index 9 uses the case-2 key.
                switch (index % 7)
                {
                    case 0:
                        chars[index] = (char)(chars[index] ^ 59);
                        break;

                    case 1:
                        chars[index] = (char)(chars[index] ^ 11);
                        break;

                    case 2:
                        chars[index] = (char)(chars[index] ^ 97);
                        break;

                    case 3:
                        chars[index] = (char)(chars[index] ^ 125);
                        break;

                    case 4:
                        chars[index] = (char)(chars[index] ^ 126);
                        break;

                    case 5:
                        chars[index] = (char)(chars[index] ^ 48);
                        break;

                    default:
                        chars[index] = (char)(chars[index] ^ 83);
                }
            }

            decoded[count++] = (new String(chars)).intern();

            // Once offset reaches the end of the packed text, decoding is complete; otherwise the
            // char at offset gives the next part's length.
            if ((offset += partLength) >= packedLength)
            {
                break;
            }

            partLength = packed.charAt(offset);
        }

        strings = decoded;
        // The first decoded string is kept as label; create reads only the second and third.
        label = strings[0];
    }

    DescriptorProvider(ScreenRenderer2 owner)
    {
        this.owner = owner;
    }

    @Override
    public ResourceId create(ItemStack stack)
    {
        // The stack argument is not read, so each call returns an equal id.
        return new ResourceId(strings[2], strings[1]);
    }

    final ScreenRenderer2 owner;
}
