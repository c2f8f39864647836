// Stand-in for the host game engine's compression decoder (not rebuilt here): the inbound counterpart of the project's
// CompressingEncoder; each frame starts with its inflated length, 0 for a frame that was sent uncompressed.
package net;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;
import java.util.zip.Inflater;

public class DecompressingDecoder extends ByteToMessageDecoder {
    private final Inflater inflater = new Inflater();

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
        if (in.readableBytes() == 0) {
            return;
        }
        final int length = new PacketBuffer(in).readVarInt();
        if (length == 0) {
            out.add(in.readBytes(in.readableBytes()));
            return;
        }
        final byte[] data = new byte[in.readableBytes()];
        in.readBytes(data);
        this.inflater.setInput(data);
        final byte[] inflated = new byte[length];
        this.inflater.inflate(inflated);
        this.inflater.reset();
        out.add(Unpooled.wrappedBuffer(inflated));
    }
}
