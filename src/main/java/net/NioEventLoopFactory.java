/*
 * Supplies, through createValue, a Netty NIO event loop group for the LazyValue base. Passing 0
 * threads lets Netty choose its default thread count. Its threads are daemon threads, so they do
 * not keep the JVM running, and their names come from threadNamePattern.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

class NioEventLoopFactory extends LazyValue
{
    protected NioEventLoopGroup createEventLoopGroup()
    {
        return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(threadNamePattern).setDaemon(true).build());
    }

    @Override
    protected Object createValue()
    {
        return createEventLoopGroup();
    }

    private static final String threadNamePattern;

    /**
     * Sets threadNamePattern once at class load, before any group can be built, by XOR-ing each
     * stored char with 6 combined with a mask that repeats every 7 positions.
     */
    static
    {
        // decodes the thread name pattern
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++)
        {
            int mask;
            switch (j % 7)
            {
            case 0:
                mask = 74;
                break;

            case 1:
                mask = 5;
                break;

            case 2:
                mask = 118;
                break;

            case 3:
                mask = 24;
                break;

            case 4:
                mask = 81;
                break;

            case 5:
                mask = 101;
                break;

            default:
                mask = 98;
                break;
            }
            // For j = 8, j % 7 is 1, so the mask is 5 and the char is XOR-ed with 6 ^ 5 = 3.
            chars[j] = (char)(chars[j] ^ (6 ^ mask));
        }

        threadNamePattern = new String(chars).intern();
    }
}
