/*
 * Supplies a Netty epoll event loop group as this LazyValue's value through createValue. Passing 0
 * threads lets Netty choose its default count. The threads are daemons, so they do not keep the
 * JVM alive.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.epoll.EpollEventLoopGroup;

class EpollEventLoopFactory extends LazyValue
{
    private static final String threadNameFormat;
    
    protected EpollEventLoopGroup createEventLoopGroup() {
        return new EpollEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(EpollEventLoopFactory.threadNameFormat).setDaemon(true).build());
    }
    
    @Override
    protected Object createValue() {
        return this.createEventLoopGroup();
    }
    
    static {
        // The thread name format is built once, when the class loads.
        final char[] charArray = "".toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)('|' ^ "N7B\u007f$Lx".charAt(i % "N7B\u007f$Lx".length()));
        }
        threadNameFormat = new String(charArray).intern();
    }
}
