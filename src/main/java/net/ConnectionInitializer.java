/*
 * Sets up each accepted server-side channel. A fresh Connection2 for serverbound packets gets a
 * ListenerAdapter built from the owner's settings and is added to the owner's connection list. It
 * then becomes the channel's pipeline handler under a name decoded once at class load.
 */
package net;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

class ConnectionInitializer extends ChannelInitializer
{
    final NetworkServer owner;
    private static final String HANDLER_NAME;
    
    static {
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 7) {
                case 0:
                    mask = 118;
                    break;
                case 1:
                    mask = 63;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 33;
                    break;
                case 4:
                    mask = 34;
                    break;
                case 5:
                    mask = 124;
                    break;
                default:
                    mask = 40;
                    break;
            }
            // Each char is XORed with 72 combined with one of seven masks chosen by its index
            // modulo 7.
            chars[i] = (char)(chars[i] ^ (72 ^ mask));
        }
        HANDLER_NAME = new String(chars).intern();
    }
    
    ConnectionInitializer(final NetworkServer owner) {
        this.owner = owner;
    }
    
    protected void initChannel(final Channel channel) throws Exception {
        final Connection2 connection2 = new Connection2(PacketBound.SERVERBOUND);
        // The listener is set before the connection is attached to the pipeline, so it is already
        // in place when the pipeline first hands the connection events.
        connection2.setListener(new ListenerAdapter(NetworkServer.getSettingsOf(this.owner), connection2));
        NetworkServer.getConnections(this.owner).add(connection2);
        channel.pipeline().addLast(HANDLER_NAME, connection2);
    }
}
