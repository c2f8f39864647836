/*
 * Netty outbound encoder that runs each ByteBuf through the user connection's outgoing
 * transformation before it moves down the pipeline. encode casts the message and hands it to
 * transformAndEncode, which either cancels, forwards the buffer untouched, or copies it,
 * transforms the copy and emits that. Before the transformation, reorderHandlers may rearrange two
 * pipeline handlers once, tracked by the pipelineReordered field, and when it does the transformed
 * copy has custom compression applied again. exceptionCaught passes an error on to the default
 * handling only when the secondary guard flag is nonzero and the cause chain holds no
 * CancelCodecException.
 */
package net;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.exception.CancelCodecException;
import com.viaversion.viaversion.exception.CancelEncoderException;
import com.viaversion.viaversion.util.PipelineUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

@ChannelHandler.Sharable
public class OutgoingTransformEncoder extends MessageToMessageEncoder {
   private final UserConnection connection;
   /**
    * Set once the handler named by strings[5] has been found; after that reorderHandlers returns
    * false without inspecting the pipeline again.
    */
   private boolean pipelineReordered;
   private static final String[] strings;

   public OutgoingTransformEncoder(UserConnection connection) {
      this.connection = connection;
   }

   protected void transformAndEncode(ChannelHandlerContext context, ByteBuf buf, List out) throws Exception {
      int flag = Guard.primaryFlag();
      // Asked first; a false answer cancels the packet by throwing CancelEncoderException with no
      // cause.
      boolean proceed = this.connection.checkOutgoingPacket();
      if (flag == 0) {
         if (!proceed) {
            throw CancelEncoderException.generate((Throwable)null);
         }

         // Second check chooses between transforming the packet and passing it through as it is.
         proceed = this.connection.shouldTransformPacket();
      }

      if (flag != 0) {
         return;
      } else if (!proceed) {
         // retain is needed because MessageToMessageEncoder releases the incoming message after
         // encode returns, while this buffer lives on in out.
         out.add(buf.retain());
      } else {
         // The transformation works on a copy from the channel's allocator, so the incoming buffer
         // is left unchanged.
         ByteBuf transformed = context.alloc().buffer().writeBytes(buf);

         try {
            boolean reordered = this.reorderHandlers(context, transformed);
            // The method reference lets the connection build a CancelEncoderException when it
            // cancels the packet.
            this.connection.transformOutgoing(transformed, CancelEncoderException::generate);
            if (flag != 0) {
               return;
            }

            if (reordered) {
               // Compression is applied again only on the call that just moved the handlers,
               // because reorderHandlers decompressed this same buffer before the transformation.
               PipelineHelper.applyCustomCompression(context, transformed);
            }

            // retain before the release in finally leaves one reference for out, so the copy
            // survives while the allocation's own reference is dropped, including when the
            // transformation throws.
            out.add(transformed.retain());
         } finally {
            transformed.release();
         }

      }
   }

   // Moves the handlers behind the transformer once, when the pipeline order requires it.
   private boolean reorderHandlers(ChannelHandlerContext context, ByteBuf buf) throws InvocationTargetException {
      int flag = Guard.primaryFlag();
      // Starts at 1 when the reorder check has already run, which makes the test below return
      // false at once.
      int encoderIndex = this.pipelineReordered ? 1 : 0;
      int otherIndex = -1;
      if (flag == 0) {
         if (encoderIndex != 0) {
            return false;
         }

         // An index of -1 means the handler is absent; the flag then stays unset, so the next
         // packet looks again.
         encoderIndex = context.pipeline().names().indexOf(strings[5]);
         if (encoderIndex == -1) {
            return false;
         }

         this.pipelineReordered = true;
         otherIndex = context.pipeline().names().indexOf(strings[6]);
      }

      // Reordering happens only when that handler sits later than the one named by strings[6]:
      // indexes 5 and 3 trigger it, 2 and 4 do not. An absent strings[6] gives -1, so any found
      // index passes.
      if (encoderIndex > otherIndex) {
         PipelineHelper.applyCustomDecompression(context, buf);
         ChannelPipeline pipeline = context.pipeline();
         ChannelHandler firstHandler = pipeline.get(strings[2]);
         ChannelHandler secondHandler = context.pipeline().get(strings[0]);
         // Both handlers are removed before being added back, since a Netty pipeline rejects a
         // second handler under a name already in use.
         context.pipeline().remove(firstHandler);
         context.pipeline().remove(secondHandler);
         context.pipeline().addAfter(strings[4], strings[2], firstHandler);
         // The second handler is re-added under strings[1], which need not match the name
         // strings[0] it was fetched by.
         context.pipeline().addAfter(strings[3], strings[1], secondHandler);
         return true;
      }

      return false;
   }

   @Override
   public void exceptionCaught(ChannelHandlerContext context, Throwable cause) throws Exception {
      int flag = Guard.secondaryFlag();
      if (flag == 0) {
         return;
      }

      // A CancelCodecException anywhere in the cause chain marks an intended cancellation, so it
      // is not passed on.
      if (PipelineUtil.containsCause(cause, CancelCodecException.class)) {
         return;
      }

      super.exceptionCaught(context, cause);
   }

   protected void encode(ChannelHandlerContext context, Object message, List out) throws Exception {
      this.transformAndEncode(context, (ByteBuf)message, out);
   }

   static {
      // Decodes the packed string table.
      String[] decoded = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char partLength = 11;
      int offset = -1;
      // Two passes, each with its own key and first segment length, fill the same array; count is
      // not reset, so the second pass appends after the first.
      int key = 28;
      boolean secondPass = false;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 2;
               break;
            case 1:
               mask = 68;
               break;
            case 2:
               mask = 25;
               break;
            case 3:
               mask = 80;
               break;
            case 4:
               mask = 30;
               break;
            case 5:
               mask = 120;
               break;
            default:
               mask = 94;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }

         // The table is published only after the second pass.
         if (secondPass) {
            strings = decoded;
            break;
         }

         packed = "";
         packedLength = packed.length();
         partLength = 8;
         offset = -1;
         key = 84;
         secondPass = true;
      }
   }
}
