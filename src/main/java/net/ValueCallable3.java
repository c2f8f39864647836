/*
 * Lazily supplies an item stack's damage value as a decimal string. It uses a Callable so that the
 * read is deferred until call is invoked.
 */
package net;

import java.util.concurrent.Callable;

class ValueCallable3 implements Callable
{
    private static final String label;

    static
    {
        // Decodes the obfuscated label.
        char[] chars = "".toCharArray();
        int length = chars.length;

        // Each char is XORed with a key that cycles every seven positions.
        for (int index = 0; length > index; ++index)
        {
            switch (index % 7)
            {
                case 0:
                    chars[index] = (char)(chars[index] ^ 100);
                    break;

                case 1:
                    chars[index] = (char)(chars[index] ^ 120);
                    break;

                case 2:
                    chars[index] = (char)(chars[index] ^ 11);
                    break;

                case 3:
                    chars[index] = (char)(chars[index] ^ 6);
                    break;

                case 4:
                    chars[index] = (char)(chars[index] ^ 100);
                    break;

                case 5:
                    chars[index] = (char)(chars[index] ^ 72);
                    break;

                default:
                    chars[index] = (char)(chars[index] ^ 121);
                    break;
            }
        }

        // The decoded label is interned once for the class; call and readValue do not use it.
        label = (new String(chars)).intern();
    }

    /**
     * Only provider is read later. Source is kept as a field and is not used in this class.
     */
    ValueCallable3(ScreenRenderer2 source, ItemStack provider)
    {
        this.source = source;
        this.provider = provider;
    }

    /**
     * The damage is converted with String.valueOf, so a damage of 12 gives "12". Any exception
     * from getDamage passes through to the caller.
     */
    public String readValue() throws Exception
    {
        return String.valueOf(this.provider.getDamage());
    }

    @Override
    public Object call() throws Exception
    {
        return this.readValue();
    }

    final ScreenRenderer2 source;
    private final ItemStack provider;
}
