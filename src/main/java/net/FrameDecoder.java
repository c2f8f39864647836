/*
 * Splits an incoming byte stream into frames that each start with a var-int length of up to three
 * bytes. decode reads prefix bytes until one has its high bit clear, then emits that many
 * following bytes, or rewinds to the mark so a later call retries once more data arrives; three
 * continuation bytes raise CorruptedFrameException.
 */
package net;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class FrameDecoder extends ByteToMessageDecoder {
   private static final String ERROR_MESSAGE;

   // decodes the error message
   static {
      char[] chars = "".toCharArray();

      for (int j = 0; j < chars.length; ++j) {
         int mask;
         switch (j % 7) {
         case 0:
            mask = 110;
            break;
         case 1:
            mask = 94;
            break;
         case 2:
            mask = 49;
            break;
         case 3:
            mask = 40;
            break;
         case 4:
            mask = 101;
            break;
         case 5:
            mask = 42;
            break;
         default:
            mask = 122;
         }

         chars[j] = (char) (chars[j] ^ (125 ^ mask));
      }

      ERROR_MESSAGE = new String(chars).intern();
   }

   protected void decode(ChannelHandlerContext context, ByteBuf buf, List list) throws Exception {
      String[] flags = FlagHolder.getFlags();
      // The mark lets every incomplete-read path rewind, so no bytes are lost between calls.
      buf.markReaderIndex();
      byte[] header = new byte[3];

      // reads a var-int length prefix of at most three bytes, then the frame it announces
      for (int i = 0; i < header.length; ++i) {
         boolean readable = buf.isReadable();
         if (flags != null) {
            if (!readable) {
               buf.resetReaderIndex();
               return;
            }

            header[i] = buf.readByte();
         }

         // A non-negative signed byte ends the var-int; for example 0x85 then 0x01 gives 5 + 1*128
         // = 133.
         if (flags == null || header[i] >= 0) {
            PacketBuffer packet = new PacketBuffer(Unpooled.wrappedBuffer(header));

            try {
               int length = packet.readVarInt();
               if (flags == null) {
                  return;
               }

               // Too few bytes for the whole frame: rewind past the prefix too, so it is parsed
               // again next time.
               if (buf.readableBytes() < length) {
                  buf.resetReaderIndex();
               } else {
                  list.add(buf.readBytes(length));
               }
            } finally {
               packet.release();
            }

            return;
         }
      }

      throw new CorruptedFrameException(ERROR_MESSAGE);
   }
}
