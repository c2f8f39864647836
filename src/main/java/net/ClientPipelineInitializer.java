/*
 * Builds the client-side Netty pipeline for each new channel: a read timeout, frame and packet
 * decoding, length-prefix and packet encoding, and the Connection2 at the tail. Handler names come
 * from a table decoded once in the static block. On a socket channel, for any protocol version
 * other than 47, ViaVersion transform handlers that share one user connection are also inserted.
 */
package net;

import com.viaversion.viaversion.connection.UserConnectionImpl;
import com.viaversion.viaversion.protocol.ProtocolPipelineImpl;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;

class ClientPipelineInitializer extends ChannelInitializer
{
    private final Connection2 connection;
    private static final String[] HANDLER_NAMES;
    
    static {
        // Names are stored in decoding order, and the ten slots match the indices 0 through 9 that
        // initChannel reads.
        final String[] names = new String[10];
        int count = 0;
        String data = "";
        int length = data.length();
        int chunkLength = 7;
        int position = -1;
        int key = 117;
        boolean lastBlock = false;
        // Each pass decodes one chunk, then reads the char just after it as the next chunk's
        // length. For a first chunk of 7 chars at 0..6, position becomes 7, the length is read
        // from index 7 and the next chunk starts at 8. When the first block runs out the second is
        // loaded, and when that runs out the loop ends.
        while (true) {
            position++;
            names[count++] = decode(data.substring(position, position + chunkLength), key);
            position += chunkLength;
            if (position < length) {
                chunkLength = data.charAt(position);
            }
            else if (lastBlock) {
                break;
            }
            else {
                // the second block is read with its own key
                lastBlock = true;
                data = "";
                length = data.length();
                chunkLength = 9;
                position = -1;
                key = 29;
            }
        }
        HANDLER_NAMES = names;
    }
    
    // Decodes one chunk of the packed string table.
    private static String decode(final String chunk, final int key) {
        final char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 7) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 34;
                    break;
                case 2:
                    mask = 23;
                    break;
                case 3:
                    mask = 64;
                    break;
                case 4:
                    mask = 100;
                    break;
                case 5:
                    mask = 99;
                    break;
                default:
                    mask = 123;
                    break;
            }
            // Each char is XORed with the block key combined with one of seven masks picked by its
            // index modulo 7, so the same chars decode differently under the two block keys.
            chars[i] = (char)(chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }
    
    ClientPipelineInitializer(final Connection2 connection) {
        this.connection = connection;
    }
    
    protected void initChannel(final Channel channel) throws Exception {
        try {
            // A failure to set TCP_NODELAY is ignored so that the rest of the pipeline is still
            // built.
            channel.config().setOption(ChannelOption.TCP_NODELAY, true);
        }
        catch (ChannelException ex) {}
        final String[] s = HANDLER_NAMES;
        // Inbound data passes the timeout, frame decoder and packet decoder before reaching the
        // connection. Netty runs outbound handlers from tail to head, so outgoing packets are
        // encoded first and then length-prefixed.
        channel.pipeline().addLast(s[3], new ReadTimeoutHandler(30)).addLast(s[5], new FrameDecoder()).addLast(s[7], new PacketDecoder(PacketBound.CLIENTBOUND)).addLast(s[8], new VarIntLengthEncoder()).addLast(s[0], new PacketEncoder(PacketBound.SERVERBOUND)).addLast(s[1], this.connection);
        if (channel instanceof SocketChannel && ViaBootstrap.getInstance().getProtocolVersion() != 47) {
            final UserConnectionImpl userConnectionImpl = new UserConnectionImpl(channel, true);
            // The protocol pipeline is built against the user connection and is not kept in a
            // field here.
            new ProtocolPipelineImpl(userConnectionImpl);
            channel.pipeline().addBefore(s[6], s[2], new OutgoingTransformEncoder(userConnectionImpl)).addBefore(s[9], s[4], new PacketTransformDecoder(userConnectionImpl));
        }
    }
}
