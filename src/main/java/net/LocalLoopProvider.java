/*
 * Supplies a Netty LocalEventLoopGroup on demand: createValue, the LazyValue hook, returns a new
 * group from newLocalLoopGroup. Its threads come from a Guava ThreadFactoryBuilder set to daemon
 * mode and named with a format string that the static initializer builds once per class load.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

class LocalLoopProvider extends LazyValue
{
    private static final String threadNameFormat;

    // Decodes the thread name format
    static {
        // Each char is XORed with 62 combined with a mask picked by its position modulo 7, so the
        // key pattern repeats every seven characters; the result is interned into the shared
        // field.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 81;
                    break;
                case 1:
                    mask = 74;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 45;
                    break;
                case 4:
                    mask = 2;
                    break;
                case 5:
                    mask = 88;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (62 ^ mask));
        }
        threadNameFormat = new String(chars).intern();
    }
    
    protected LocalEventLoopGroup newLocalLoopGroup() {
        // A thread count of 0 lets Netty pick its default count, and daemon threads do not keep
        // the JVM alive once other threads end.
        return new LocalEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(threadNameFormat).setDaemon(true).build());
    }
    
    @Override
    protected Object createValue() {
        return this.newLocalLoopGroup();
    }
}
