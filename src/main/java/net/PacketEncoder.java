/*
 * Netty outbound encoder that turns Packet objects into bytes: a VarInt packet id followed by the
 * packet's own serialized body. encode casts each message to Packet and hands it to writePacket.
 * writePacket resolves the id through a Codec, using the PacketBound registry given at
 * construction. It logs the write under a packet marker and refuses to write any packet that has
 * no id.
 */
package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketEncoder extends MessageToByteEncoder {
   private static final Logger logger;
   private static final Marker marker;
   private final PacketBound registry;
   private static final String[] strings;

   // decodes the string table
   static {
      String[] table = new String[3];
      int index = 0;
      String encoded = "";
      int length = "".length();
      char chunkLength = '#';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 76;
                  break;
               case 1:
                  mask = 1;
                  break;
               case 2:
                  mask = 101;
                  break;
               case 3:
                  mask = 3;
                  break;
               case 4:
                  mask = 47;
                  break;
               case 5:
                  mask = 106;
                  break;
               default:
                  mask = 48;
                  break;
            }
            chars[j] = (char) (chars[j] ^ (15 ^ mask));
         }
         table[index++] = new String(chars).intern();
         if ((offset += chunkLength) < length) {
            chunkLength = encoded.charAt(offset);
            continue;
         }
         break;
      }
      strings = table;
      logger = LogManager.getLogger();
      // The marker name comes from the decoded table, with Connection2.PACKETS_MARKER as its
      // parent, so filters on the parent also match these logs.
      marker = MarkerManager.getMarker(strings[1], Connection2.PACKETS_MARKER);
   }

   public PacketEncoder(PacketBound registry) {
      this.registry = registry;
   }

   protected void writePacket(ChannelHandlerContext context, Packet packet, ByteBuf buff) throws IOException, Exception {
      String[] table = StringTable.getTable();
      Integer packetId;
      // When a string table exists, a BaseHandler packet always gets id 0 and skips the codec
      // lookup. Otherwise the id comes from either the packet itself or the channel's protocol
      // attribute, passing the registry.
      if (table != null && packet instanceof BaseHandler) {
         packetId = 0;
      } else {
         // without a string table the packet itself serves as the codec
         Object codec = table == null ? packet : context.channel().attr(Connection2.PROTOCOL_KEY).get();
         packetId = ((Codec) codec).getPacketId(this.registry, packet);
      }
      if (table == null || logger.isDebugEnabled()) {
         logger.debug(marker, strings[2], context.channel().attr(Connection2.PROTOCOL_KEY).get(), packetId, packet.getClass().getName());
      }
      // A null id means the packet is not registered for this registry; throwing IOException here
      // leaves the buffer untouched.
      if(packetId == null) {
         throw new IOException(strings[0]);
      } else {
    	  PacketBuffer packetBuffer = new PacketBuffer(buff);
    	  packetBuffer.writeVarInt(packetId.intValue());

         // A failure inside writeTo is logged and not rethrown. The id and any body bytes written
         // before the failure stay in buff, and encode returns normally.
         try {
            packet.writeTo(packetBuffer);
         } catch (Throwable exception) {
            logger.error(exception);
         }
      }
   }

   protected void encode(ChannelHandlerContext context, Object message, ByteBuf buff) throws Exception {
      this.writePacket(context, (Packet)message, buff);
   }
}
