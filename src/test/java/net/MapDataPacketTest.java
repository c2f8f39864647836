package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import org.junit.Test;

public class MapDataPacketTest {
    @Test
    public void markersAndTheColourPatchReadBackAsWritten() throws Exception {
        final byte[] colours = new byte[16384];
        for (int i = 0; i < colours.length; ++i) {
            colours[i] = (byte) (i * 7);
        }
        final ByteBuf firstBytes = Unpooled.buffer();
        final PacketBuffer first = new PacketBuffer(firstBytes);
        new ChunkData2(3, (byte) 2, Arrays.asList(new Bytes4((byte) 1, (byte) -5, (byte) 9, (byte) 6)), colours, 10, 20, 4, 3).writeTo(first);
        final byte[] written = new byte[firstBytes.readableBytes()];
        firstBytes.getBytes(0, written);

        final ChunkData2 read = new ChunkData2();
        read.readFrom(first);
        assertEquals(0, first.readableBytes());
        assertEquals(3, read.getVersion());
        final ByteBuf secondBytes = Unpooled.buffer();
        read.writeTo(new PacketBuffer(secondBytes));
        final byte[] rewritten = new byte[secondBytes.readableBytes()];
        secondBytes.getBytes(0, rewritten);
        assertArrayEquals(written, rewritten);
    }
}
