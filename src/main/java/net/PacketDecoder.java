package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketDecoder extends ByteToMessageDecoder
{
    private static final Logger logger;
    private static final Marker marker;
    private final PacketBound registry;
    private static final String[] messages;
    
    public PacketDecoder(final PacketBound registry) {
        this.registry = registry;
    }
    
    protected void decode(final ChannelHandlerContext channelHandlerContext, final ByteBuf byteBuf, final List list) throws IOException, InstantiationException, IllegalAccessException, Exception {
        if (byteBuf.readableBytes() != 0) {
            final PacketBuffer packetBuffer = new PacketBuffer(byteBuf);
            final int packetId = packetBuffer.readVarInt();
            final Packet packet = ((Codec)channelHandlerContext.channel().attr(Connection2.PROTOCOL_KEY).get()).createPacket(this.registry, packetId);
            if (packet == null) {
                throw new IOException(PacketDecoder.messages[2] + packetId);
            }
            packet.readFrom(packetBuffer);
            if (packetBuffer.readableBytes() > 0) {
                throw new IOException(PacketDecoder.messages[1] + ((Codec)channelHandlerContext.channel().attr(Connection2.PROTOCOL_KEY).get()).getId() + "" + packetId + PacketDecoder.messages[6] + packet.getClass().getSimpleName() + PacketDecoder.messages[3] + packetBuffer.readableBytes() + PacketDecoder.messages[5] + packetId);
            }
            list.add(packet);
            if (PacketDecoder.logger.isDebugEnabled()) {
                PacketDecoder.logger.debug(PacketDecoder.marker, PacketDecoder.messages[4], new Object[] { channelHandlerContext.channel().attr(Connection2.PROTOCOL_KEY).get(), packetId, packet.getClass().getName() });
            }
        }
    }
    
    static {
        final String[] messages2 = new String[7];
        int n = 0;
        String s = "";
        int length = "".length();
        char c = '\u000f';
        int index = -1;
        int key = 67;
        boolean secondPart = false;
        // the encoded table is stored in two parts with different keys
        while (true) {
            ++index;
            final char[] chars = s.substring(index, index + c).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 81;
                        break;
                    }
                    case 1: {
                        mask = 108;
                        break;
                    }
                    case 2: {
                        mask = 33;
                        break;
                    }
                    case 3: {
                        mask = 80;
                        break;
                    }
                    case 4: {
                        mask = 36;
                        break;
                    }
                    case 5: {
                        mask = 67;
                        break;
                    }
                    default: {
                        mask = 29;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ (key ^ mask));
            }
            messages2[n++] = new String(chars).intern();
            if ((index += c) < length) {
                c = s.charAt(index);
                continue;
            }
            if (secondPart) {
                break;
            }
            s = "";
            length = "".length();
            c = '#';
            index = -1;
            key = 86;
            secondPart = true;
        }
        messages = messages2;
        logger = LogManager.getLogger();
        marker = MarkerManager.getMarker(PacketDecoder.messages[0], Connection2.NETWORK_MARKER);
    }
}
