/*
 * An inbound Netty decoder, bound to one UserConnection, that runs incoming packets through that
 * connection's protocol transformers. decode casts each message to ByteBuf and passes it to
 * decodeInto. decodeInto either forwards the buffer untouched or copies it, may reorder pipeline
 * handlers, transforms the copy and forwards that. Two per-instance flags carry state across
 * packets: pipelineReordered ends the name-based reorder check once the target handler is found,
 * and passThroughNext lets the packet right after a reorder skip all processing. Cancellation
 * exceptions raised while decoding are dropped in exceptionCaught.
 */
package net;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.exception.CancelCodecException;
import com.viaversion.viaversion.exception.CancelDecoderException;
import com.viaversion.viaversion.util.PipelineUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

@ChannelHandler.Sharable
public class PacketTransformDecoder extends MessageToMessageDecoder {
    private final UserConnection connection;
    private boolean pipelineReordered;
    private boolean passThroughNext;
    private static final String[] HANDLER_NAMES;

    // Decodes the pipeline handler names from two encoded blocks
    static {
        final int[] mask = {74, 79, 124, 46, 53, 56, 5};
        // Seven names come from two encoded blocks that are read with the same chunk scheme. The
        // first block uses XOR key 39 and a starting chunk length of 8; the second uses key 93 and
        // length 11.
        String[] names = new String[7];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = 8;
        int key = 39;
        boolean secondBlock = false;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ (key ^ mask[i % 7]));
            }
            names[count++] = new String(chars).intern();
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            // When the first block runs out, the loop state is reset for the second block.
            // Finishing the second block ends the loop.
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            data = "";
            dataLength = "".length();
            chunkLength = 11;
            key = 93;
            pos = -1;
        }
        HANDLER_NAMES = names;
    }

    public PacketTransformDecoder(UserConnection connection) {
        this.connection = connection;
    }

    public UserConnection getConnection() {
        return connection;
    }

    protected void decodeInto(ChannelHandlerContext ctx, ByteBuf bytebuf, List out) throws Exception {
        if (PipelineHelper.activeFlag() == 0) {
            return;
        }

        // This flag is set after a reorder, so exactly one following packet is forwarded as
        // received.
        if (passThroughNext) {
            passThroughNext = false;
            // The retain offsets the release that MessageToMessageDecoder applies to its input
            // after decode, which keeps the buffer alive downstream.
            out.add(bytebuf.retain());
            return;
        }

        if (!connection.checkIncomingPacket()) {
            // The thrown cancel exception is swallowed by exceptionCaught.
            throw CancelDecoderException.generate(null);
        }

        // Packets that need no transformation are passed on unchanged
        if (!connection.shouldTransformPacket()) {
            out.add(bytebuf.retain());
            return;
        }

        // Transforming a fresh copy from the channel allocator leaves the input unchanged. The
        // copy starts with a reference count of 1; retain raises it to 2, and the finally block
        // drops it to 1, so the next handler owns one reference. If a transformer throws, the
        // finally block drops it to 0 and nothing is added.
        ByteBuf transformedBuf = ctx.alloc().buffer().writeBytes(bytebuf);
        try {
            // Reordering runs before transformation, so any decompression it applies changes the
            // bytes the transformers see.
            boolean reorder = reorderPipelineHandlers(ctx, transformedBuf);

            connection.transformIncoming(transformedBuf, CancelDecoderException::generate); // Apply protocol transformers

            // After the transformers run, the copy is compressed again.
            if (reorder) {
                PipelineHelper.applyCustomCompression(ctx, transformedBuf);
                passThroughNext = true;
            }

            out.add(transformedBuf.retain());
        } finally {
            transformedBuf.release();
        }
    }

    /**
     * Returns true only when it moved handlers. With the force flag set, the target index is 0 or
     * 1 and the reference stays -1, so handlers move on every call. Otherwise it does nothing once
     * pipelineReordered is set, and until then it waits for HANDLER_NAMES[3] to appear.
     */
    private boolean reorderPipelineHandlers(ChannelHandlerContext ctx, ByteBuf transformedBuf) throws InvocationTargetException {
        final int forceReorder = PipelineHelper.reorderFlag();
        final boolean alreadyReordered = pipelineReordered;
        int targetHandlerIndex;
        if (forceReorder != 0) {
            targetHandlerIndex = alreadyReordered ? 1 : 0;
        } else {
            if (alreadyReordered) {
                return false;
            }
            targetHandlerIndex = ctx.pipeline().names().indexOf(HANDLER_NAMES[3]);
        }

        int referenceHandlerIndex = -1;
        if (forceReorder == 0) {
            if (targetHandlerIndex == -1) {
                return false; // Handler not present yet, checked again on the next packet
            }

            // The flag is set before the comparison, so the name-based check decides only once: if
            // the target sits at or before the reference, no reorder follows.
            pipelineReordered = true;
            referenceHandlerIndex = ctx.pipeline().names().indexOf(HANDLER_NAMES[4]);
        }
        // For example, HANDLER_NAMES[4] at index 1 and HANDLER_NAMES[3] at index 3 gives 3 > 1, so
        // the handlers are reordered. A missing reference handler (-1) lets any found target
        // through.
        if (targetHandlerIndex > referenceHandlerIndex) {
            PipelineHelper.applyCustomDecompression(ctx, transformedBuf);

            // Reorder
            ChannelPipeline pipeline = ctx.pipeline();
            ChannelHandler firstHandler = pipeline.get(HANDLER_NAMES[5]);
            ChannelHandler secondHandler = pipeline.get(HANDLER_NAMES[6]);
            // Both handlers are removed first. Then the first is re-added after HANDLER_NAMES[0]
            // under the name HANDLER_NAMES[1], and the second after HANDLER_NAMES[2] under its own
            // name.
            ctx.pipeline().remove(firstHandler);
            ctx.pipeline().remove(secondHandler);
            ctx.pipeline().addAfter(HANDLER_NAMES[0], HANDLER_NAMES[1], firstHandler);
            ctx.pipeline().addAfter(HANDLER_NAMES[2], HANDLER_NAMES[6], secondHandler);
            return true;
        }
        return false;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // When the active flag is 0, the exception is neither handled nor passed on.
        if (PipelineHelper.activeFlag() == 0) {
            return;
        }
        // Cancellation exceptions are swallowed
        if (!PipelineUtil.containsCause(cause, CancelCodecException.class)) {
            super.exceptionCaught(ctx, cause);
        }
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, Object msg, List out) throws Exception {
        // A message that is not a ByteBuf fails this cast with a ClassCastException.
        decodeInto(ctx, (ByteBuf) msg, out);
    }
}
