// Stand-in for the host game engine's legacy server-list ping channel setup (not rebuilt here).
package net;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public class ServerChannelInitializer extends ChannelInitializer<Channel> {
    private final ConnectionManager manager;
    private final ServerAddress address;
    private final ServerInfo2 server;

    public ServerChannelInitializer(ConnectionManager manager, ServerAddress address, ServerInfo2 server) {
        this.manager = manager;
        this.address = address;
        this.server = server;
    }

    @Override
    protected void initChannel(Channel channel) throws Exception {
    }
}
