/*
 * Callable that describes an entity: call delegates to describe, which returns the source entity's
 * toString. The static initializer separately fills a string constant when the class loads.
 */
package net;

import java.util.concurrent.Callable;

class DescriptionTask2 implements Callable
{
    final ParticleManager settings;
    private final Entity source;
    private static final String strings;

    DescriptionTask2(ParticleManager current, Entity source)
    {
        this.settings = current;
        this.source = source;
    }

    public String describe() throws Exception
    {
        return this.source.toString();
    }

    @Override
    public Object call() throws Exception
    {
        return this.describe();
    }

    // decodes the packed string
    static {
        // Each character is XORed with 107 combined with a mask chosen by its position modulo 7,
        // so the masks repeat every seven characters; at position 0 the key is 107 ^ 91 = 48.
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 91;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 34;
                    break;
                case 4:
                    mask = 102;
                    break;
                case 5:
                    mask = 72;
                    break;
                default:
                    mask = 60;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (107 ^ mask));
        }

        // Interning lets equal constants share one String instance.
        strings = new String(chars).intern();
    }
}
