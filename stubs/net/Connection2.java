// Stand-in for the host game engine's network connection, the netty handler at the end of the pipeline (not rebuilt here).
package net;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class Connection2 extends SimpleChannelInboundHandler<Packet> {
    public static final Marker NETWORK_MARKER = MarkerManager.getMarker("NETWORK");
    public static final Marker PACKETS_MARKER = MarkerManager.getMarker("NETWORK_PACKETS", NETWORK_MARKER);
    public static final AttributeKey<Codec> PROTOCOL_KEY = AttributeKey.valueOf("protocol");
    public static final LazyValue eventLoopGroup = new NioLoopProvider();
    public static final LazyValue epollEventLoopGroup = new EpollEventLoopFactory();
    public static final LazyValue localEventLoopGroup = new LocalLoopProvider();
    private final PacketBound direction;
    private final Queue<Object[]> outboundPackets = new ConcurrentLinkedQueue<Object[]>();
    private Channel channel;
    private SocketAddress remoteAddress;
    private Listener4 handler;
    private Element exitMessage;
    private boolean disconnected;
    private boolean encrypted;

    public Connection2(PacketBound direction) {
        this.direction = direction;
    }

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        super.channelActive(context);
        this.channel = context.channel();
        this.remoteAddress = this.channel.remoteAddress();
        this.setConnectionState(Codec.HANDSHAKING);
    }

    public void setConnectionState(Codec state) {
        this.channel.attr(PROTOCOL_KEY).set(state);
        this.channel.config().setAutoRead(true);
    }

    @Override
    public void channelInactive(ChannelHandlerContext context) throws Exception {
        this.closeChannel(new ResourceName("connection closed"));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) throws Exception {
        this.closeChannel(new ResourceName(cause.toString()));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) throws Exception {
        if (this.channel.isOpen()) {
            if (this.direction == PacketBound.CLIENTBOUND) {
                PacketEvent event = new PacketEvent(packet);
                EventBus.INSTANCE.post(event);
                if (event.isCancelled()) {
                    return;
                }
                packet = event.getPacket();
            }
            try {
                packet.handle(this.handler);
            } catch (DispatchException e) {
                // handed over to the game's thread
            }
        }
    }

    public void setNetHandler(Listener4 handler) {
        this.handler = handler;
    }

    public void setListener(Listener4 handler) {
        this.setNetHandler(handler);
    }

    public void setPacketHandler(Listener4 handler) {
        this.setNetHandler(handler);
    }

    public void setHandler(Listener4 handler) {
        this.setNetHandler(handler);
    }

    public Listener4 getNetHandler() {
        return this.handler;
    }

    public void sendPacket(Packet packet) {
        this.sendPacket(packet, null);
    }

    public void send(Packet packet) {
        this.sendPacket(packet);
    }

    public void sendPacket(Packet packet, GenericFutureListener listener, GenericFutureListener... listeners) {
        if (this.direction == PacketBound.CLIENTBOUND) {
            PacketEvent event = new PacketEvent(packet);
            EventBus.INSTANCE.post(event);
            if (event.isCancelled()) {
                return;
            }
            packet = event.getPacket();
        }
        if (this.isChannelOpen()) {
            this.flushOutboundQueue();
            this.dispatchPacket(packet, listener, listeners);
        } else {
            this.outboundPackets.add(new Object[] {packet, listener, listeners});
        }
    }

    private void dispatchPacket(final Packet packet, final GenericFutureListener listener, final GenericFutureListener[] listeners) {
        final Codec state = Codec.forPacket(packet);
        final Codec current = this.channel.attr(PROTOCOL_KEY).get();
        if (state != null && current != state) {
            this.channel.config().setAutoRead(false);
        }
        Runnable write = new Runnable() {
            @Override
            public void run() {
                if (state != null && state != current) {
                    Connection2.this.setConnectionState(state);
                }
                io.netty.channel.ChannelFuture future = Connection2.this.channel.writeAndFlush(packet);
                if (listener != null) {
                    future.addListener(listener);
                }
                if (listeners != null) {
                    future.addListeners(listeners);
                }
                future.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
            }
        };
        if (this.channel.eventLoop().inEventLoop()) {
            write.run();
        } else {
            this.channel.eventLoop().execute(write);
        }
    }

    private void flushOutboundQueue() {
        if (this.channel != null && this.channel.isOpen()) {
            Object[] queued;
            while ((queued = this.outboundPackets.poll()) != null) {
                this.dispatchPacket((Packet) queued[0], (GenericFutureListener) queued[1], (GenericFutureListener[]) queued[2]);
            }
        }
    }

    public void processPackets() {
        this.flushOutboundQueue();
        if (this.handler instanceof Tickable2) {
            ((Tickable2) this.handler).tick();
        }
        this.channel.flush();
    }

    public SocketAddress getRemoteAddress() {
        return this.remoteAddress;
    }

    public void closeChannel(Element message) {
        if (this.channel != null && this.channel.isOpen()) {
            // the reason first: the game's thread reads it as soon as it sees the channel closed
            this.exitMessage = message;
            this.channel.close().awaitUninterruptibly();
        }
    }

    public void disconnect(Element message) {
        this.closeChannel(message);
    }

    public void close(Element message) {
        this.closeChannel(message);
    }

    public boolean isLocalChannel() {
        return this.channel instanceof LocalChannel || this.channel instanceof LocalServerChannel;
    }

    public void enableEncryption(SecretKey key) {
        this.encrypted = true;
        this.channel.pipeline().addFirst("decrypt", new CipherDecoder(CryptoUtils.createSharedKeyCipher(2, key)));
        this.channel.pipeline().addFirst("encrypt", new CipherEncoder(CryptoUtils.createSharedKeyCipher(1, key)));
    }

    // frames from the threshold's size on go out deflated; a threshold below 0 takes the compression out again
    public void setCompressionThreshold(int threshold) {
        final ChannelPipeline pipeline = this.channel.pipeline();
        if (threshold >= 0) {
            if (pipeline.get("decompress") == null) {
                pipeline.addBefore(pipeline.context(PacketDecoder.class).name(), "decompress", new DecompressingDecoder());
            }
            if (pipeline.get("compress") instanceof CompressingEncoder) {
                ((CompressingEncoder) pipeline.get("compress")).setThreshold(threshold);
            } else {
                pipeline.addBefore(pipeline.context(PacketEncoder.class).name(), "compress", new CompressingEncoder(threshold));
            }
        } else {
            if (pipeline.get("decompress") != null) {
                pipeline.remove("decompress");
            }
            if (pipeline.get("compress") != null) {
                pipeline.remove("compress");
            }
        }
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public void setSecretKey(SecretKey key) {
        this.enableEncryption(key);
    }

    public boolean isChannelOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    public boolean isActive() {
        return this.isChannelOpen();
    }

    public boolean isOpen() {
        return this.isChannelOpen();
    }

    public boolean isConnected() {
        return this.isChannelOpen();
    }

    public boolean hasNoChannel() {
        return this.channel == null;
    }

    public void disableAutoRead() {
        this.channel.config().setAutoRead(false);
    }

    public void checkDisconnected() {
        if (this.channel != null && !this.channel.isOpen()) {
            if (!this.disconnected) {
                this.disconnected = true;
                if (this.handler != null) {
                    this.handler.handle(this.exitMessage != null ? this.exitMessage : new ResourceName("disconnected"));
                }
            }
        }
    }

    public void handleDisconnection() {
        this.checkDisconnected();
    }

    public static Connection2 connect(InetAddress address, int port, boolean useNativeTransport) {
        final Connection2 connection = new Connection2(PacketBound.CLIENTBOUND);
        Class<? extends Channel> channelClass;
        LazyValue loops;
        if (Epoll.isAvailable() && useNativeTransport) {
            channelClass = EpollSocketChannel.class;
            loops = epollEventLoopGroup;
        } else {
            channelClass = NioSocketChannel.class;
            loops = eventLoopGroup;
        }
        new Bootstrap().group((EventLoopGroup) loops.getValue()).handler(new ClientPipelineInitializer(connection)).channel(channelClass).connect(address, port).syncUninterruptibly();
        return connection;
    }

    // the client's end of the integrated server's local channel
    public static Connection2 connectLocal(SocketAddress address) {
        final Connection2 connection = new Connection2(PacketBound.CLIENTBOUND);
        new Bootstrap().group((EventLoopGroup) localEventLoopGroup.getValue()).handler(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                channel.pipeline().addLast(connection);
            }
        }).channel(LocalChannel.class).connect(address).syncUninterruptibly();
        return connection;
    }

    public static Connection2 open(InetAddress address, int port, boolean useNativeTransport) {
        return connect(address, port, useNativeTransport);
    }
}
