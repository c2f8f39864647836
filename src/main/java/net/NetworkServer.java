/*
 * Binds Netty server channels for a Server and drives the connections on them. bind2 opens a TCP
 * listener on an address and port with an NIO or epoll transport. bindLocal opens an in-process
 * local channel. Both record their bind futures in a shared channel list, which stop later walks
 * to close them. updateConnections walks the connection list to pump packets, drop closed
 * connections and handle failures. The channel initializers receive this instance, and static
 * accessors expose the connection list and Server to package code.
 */
package net;

import com.google.common.collect.Lists;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.ServerChannel;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollServerSocketChannel;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetworkServer {
    private static final Logger logger;
    public static final LazyValue nioChannelType;
    public static final LazyValue epollChannelType;
    public static final LazyValue localChannelType;
    private final Server server;
    /**
     * Volatile, so when stop clears it, other threads reading the field see the change.
     */
    public volatile boolean running;
    /**
     * Holds the bind futures from bind2 and bindLocal, which are added under the list's own lock.
     */
    private final List channels = Collections.synchronizedList(Lists.newArrayList());
    private final List connections = Collections.synchronizedList(Lists.newArrayList());
    private static final String[] strings;

    public NetworkServer(Server server) {
        this.server = server;
        running = true;
    }

    /**
     * With a non-null flag array, epoll is chosen only when Epoll.isAvailable() and
     * server.useNativeTransport() are both true, and NIO otherwise. With a null array the epoll
     * choice is overridden, so NIO is always used. The matching lazy holder supplies the
     * event-loop group.
     */
    public void bind2(InetAddress address, int port) throws IOException {
        int[] flags = NibbleArray.getFlags();

        synchronized (channels) {
            int[] currentFlags = flags;
            boolean isEpoll = Epoll.isAvailable();

            Class<? extends ServerChannel> channelClass;
            LazyValue eventLoops;

            if (currentFlags != null && !isEpoll) {
                channelClass = NioServerSocketChannel.class;
                eventLoops = nioChannelType;
                logger.info(strings[0]);
            } else {
                if (currentFlags != null) {
                    isEpoll = server.useNativeTransport();
                }

                if (isEpoll) {
                    channelClass = EpollServerSocketChannel.class;
                    eventLoops = epollChannelType;
                    logger.info(strings[6]);

                    if (currentFlags == null) {
                        channelClass = NioServerSocketChannel.class;
                        eventLoops = nioChannelType;
                        logger.info(strings[0]);
                    }
                } else {
                    channelClass = NioServerSocketChannel.class;
                    eventLoops = nioChannelType;
                    logger.info(strings[0]);
                }
            }

            // syncUninterruptibly blocks until the bind completes and rethrows its failure, so a
            // port that is already in use fails here. The future is kept so that stop can close
            // the channel.
            channels.add(new ServerBootstrap().channel(channelClass).childHandler(new NetworkInitializer(this)).group((EventLoopGroup) eventLoops.getValue()).localAddress(address, port).bind().syncUninterruptibly());
        }
    }

    public SocketAddress bindLocal() {
        ChannelFuture future;

        synchronized (channels) {
            future = new ServerBootstrap().channel(LocalServerChannel.class).childHandler(new ConnectionInitializer(this)).group((EventLoopGroup) nioChannelType.getValue()).localAddress(LocalAddress.ANY).bind().syncUninterruptibly();
            channels.add(future);
        }

        // Returns the address the channel really received, since LocalAddress.ANY leaves the
        // choice to Netty.
        return future.channel().localAddress();
    }

    /**
     * Clears running first, then closes the recorded channels one at a time and waits for each
     * close. An interrupted wait is logged, and the loop moves on to the next channel.
     */
    public void stop() {
        int[] flags = NibbleArray.getFlags();
        running = false;
        int[] currentFlags = flags;
        Iterator iterator = channels.iterator();
        boolean checkNext = currentFlags != null;

        while (true) {
            if (checkNext && !iterator.hasNext()) {
                return;
            }

            ChannelFuture future = (ChannelFuture) iterator.next();

            try {
                future.channel().close().sync();
            } catch (InterruptedException e) {
                logger.error(strings[3]);
            }

            checkNext = true;
        }
    }

    /**
     * With the flag array present, each connection is visited once. Those without a channel are
     * skipped. Closed ones are removed and their disconnection is handled. Open ones have their
     * packets processed, unless a local failure throws first.
     */
    public void updateConnections() {
        int[] flags = NibbleArray.getFlags();

        // Iterating a synchronizedList needs the caller to hold its lock, which is why the walk
        // sits inside this block.
        synchronized (connections) {
            int[] currentFlags = flags;
            Iterator iterator = connections.iterator();
            boolean checkNext = currentFlags != null;

            while (true) {
                boolean more;

                if (checkNext) {
                    more = iterator.hasNext();
                } else {
                    Connection2 connection = (Connection2) iterator.next();
                    more = connection.hasNoChannel();

                    if (currentFlags != null) {
                        if (!more) {
                            if (!connection.isChannelOpen()) {
                                // Removing through the iterator keeps the walk valid, and the
                                // connection leaves the list before its disconnection handler
                                // runs.
                                iterator.remove();
                                connection.handleDisconnection();
                            } else {
                                try {
                                    connection.processPackets();
                                } catch (Exception exception) {
                                    // A failure on a local channel is fatal: it becomes a crash
                                    // report whose detail SourceCallable supplies, and the thrown
                                    // wrapper ends this pass. Remote failures are logged and
                                    // answered per connection.
                                    if (connection.isLocalChannel()) {
                                        CrashReport report = CrashReport.fromThrowable(exception, strings[7]);
                                        report.addCategory(strings[1]).addDetail(strings[2], new SourceCallable(this, connection));
                                        throw new WrappedReportException(report);
                                    }

                                    logger.warn(strings[5] + connection.getRemoteAddress(), exception);
                                    ResourceName reason = new ResourceName(strings[4]);
                                    // The reason packet is sent with a TaskCompletionListener
                                    // attached, and auto-read is then disabled on that connection.
                                    connection.sendPacket(new Holder(reason), new TaskCompletionListener(this, connection, reason), new GenericFutureListener[0]);
                                    connection.disableAutoRead();
                                }
                            }
                        }

                        checkNext = true;
                        continue;
                    }
                }

                if (!more) {
                    if (currentFlags != null) {
                        return;
                    }
                    checkNext = true;
                } else {
                    checkNext = false;
                }
            }
        }
    }

    public Server getSettings() {
        return server;
    }

    /**
     * Static accessors that let package code reach one instance's connection list and Server.
     */
    static List getConnections(NetworkServer networkServer) {
        return networkServer.connections;
    }

    static Server getSettingsOf(NetworkServer networkServer) {
        return networkServer.server;
    }

    static {
        // Fills the eight log and report strings from two packed texts. Each character is xored
        // with the current key combined with a mask that repeats every seven positions. After each
        // part, the character at the new position gives the next part's length. When the first
        // text runs out, the loop switches once to the second text, with its own starting length
        // and key.
        String[] decoded = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char partLength = '\u001a';
        int position = -1;
        int key = 23;
        boolean secondPart = false;

        // Each part is prefixed by its length and xor-masked
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 40;
                        break;
                    case 1:
                        mask = 92;
                        break;
                    case 2:
                        mask = 62;
                        break;
                    case 3:
                        mask = 2;
                        break;
                    case 4:
                        mask = 65;
                        break;
                    case 5:
                        mask = 118;
                        break;
                    default:
                        mask = 101;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            partLength = '\u0018';
            position = -1;
            key = 17;
            secondPart = true;
        }

        strings = decoded;
        logger = LogManager.getLogger();
        nioChannelType = new NioEventLoopFactory();
        epollChannelType = new EpollEventLoopFactory();
        localChannelType = new LocalEventLoopHolder();
    }
}
