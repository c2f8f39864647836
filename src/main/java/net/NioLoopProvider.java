/*
 * Supplies a Netty NioEventLoopGroup on demand: createValue, the LazyValue hook, returns a new
 * group from newNioLoopGroup. The group's threads are daemon threads named with a format string
 * that is built once in the static initializer and shared by every group this class creates.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

class NioLoopProvider extends LazyValue
{
    private static final String threadNameFormat;

    // Decodes the thread name format
    static {
        // Each char is XORed with 56 combined with one of seven position masks, chosen by index
        // modulo 7, before the array is interned as the format.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 106;
                    break;
                case 2:
                    mask = 69;
                    break;
                case 3:
                    mask = 33;
                    break;
                case 4:
                    mask = 78;
                    break;
                case 5:
                    mask = 98;
                    break;
                default:
                    mask = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (56 ^ mask));
        }
        threadNameFormat = new String(chars).intern();
    }
    
    protected NioEventLoopGroup newNioLoopGroup() {
        // Passing 0 threads lets Netty use its default thread count, and the daemon flag stops
        // these threads from holding the JVM open.
        return new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(NioLoopProvider.threadNameFormat).setDaemon(true).build());
    }
    
    @Override
    protected Object createValue() {
        return this.newNioLoopGroup();
    }
}
