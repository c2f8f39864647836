/*
 * Encodes each outgoing buffer into a compressed frame. The frame starts with a VarInt: 0 followed
 * by the raw bytes for payloads under the threshold when codes is present, otherwise the
 * uncompressed length followed by Deflate output. One Deflater and one 8192-byte scratch array
 * belong to each instance and are reused for every message, so the Deflater must be reset after
 * each one.
 */
package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressingEncoder extends MessageToByteEncoder {
    private final byte[] outBuffer = new byte[8192];
    private final Deflater deflater;


    /**
     * Payload size in readable bytes at which compression starts; it can be changed later through
     * setThreshold.
     */
    private int threshold;

    public CompressingEncoder(int threshold) {
        this.threshold = threshold;
        this.deflater = new Deflater();
    }

    protected void compress(ChannelHandlerContext context, ByteBuf in, ByteBuf out) throws Exception {
        int[] codes = PacketBuffer.getIntArray();
        int size = in.readableBytes();
        PacketBuffer buffer = new PacketBuffer(out);
        if (codes != null && size < this.threshold) {
            // small packets go out uncompressed, marked by a length of 0
            buffer.writeVarInt(0);
            buffer.writeBytes(in);
        }
        else {
            byte[] data = new byte[size];
            in.readBytes(data);
            // The uncompressed size is written, not the compressed one; for example, a 300-byte
            // payload gets VarInt 300 and then its deflated bytes.
            buffer.writeVarInt(data.length);
            this.deflater.setInput(data, 0, size);
            this.deflater.finish();

            // Drains the deflater in chunks of at most 8192 bytes, since output larger than the
            // scratch array needs several passes.
            while (codes == null || !this.deflater.finished()) {
                int length = this.deflater.deflate(this.outBuffer);
                buffer.writeBytes(this.outBuffer, 0, length);
            }

            // Without this reset the deflater stays finished and the next packet could not be
            // compressed.
            this.deflater.reset();
        }
    }

    /**
     * Set the threshold for compression.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void encode(ChannelHandlerContext context, Object msg, ByteBuf out) throws Exception {
        // Any message that is not a ByteBuf throws ClassCastException here.
        this.compress(context, (ByteBuf) msg, out);
    }
}
