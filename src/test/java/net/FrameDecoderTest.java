package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.CorruptedFrameException;

import org.junit.Test;

public class FrameDecoderTest {
    @Test
    public void aFrameSplitOverTwoReadsComesOutWholeOnceComplete() {
        final EmbeddedChannel channel = new EmbeddedChannel(new FrameDecoder());
        channel.writeInbound(Unpooled.wrappedBuffer(new byte[] {3, 7}));
        assertNull(channel.readInbound());

        channel.writeInbound(Unpooled.wrappedBuffer(new byte[] {8, 9, 2, 1}));
        final ByteBuf frame = (ByteBuf) channel.readInbound();
        final byte[] data = new byte[frame.readableBytes()];
        frame.readBytes(data);
        assertArrayEquals(new byte[] {7, 8, 9}, data);
        assertNull(channel.readInbound());
    }

    @Test
    public void aLengthPrefixLongerThanThreeBytesIsRefused() {
        final EmbeddedChannel channel = new EmbeddedChannel(new FrameDecoder());
        try {
            channel.writeInbound(Unpooled.wrappedBuffer(new byte[] {(byte) 0x80, (byte) 0x80, (byte) 0x80, 1}));
            fail("an over-long length prefix was taken");
        } catch (CorruptedFrameException expected) {
        }
    }
}
