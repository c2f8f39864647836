package net;

import static org.junit.Assert.assertArrayEquals;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class PacketRoundTripTest {
    @Test
    public void stringArrayPacketReadsBackTheStringsItWrote() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new StringArrayPacket(new String[] { "alpha", "", "gamma" }).writeTo(buffer);
        new StringArrayPacket(new String[0]).writeTo(buffer);

        final StringArrayPacket first = new StringArrayPacket();
        first.readFrom(buffer);
        final StringArrayPacket empty = new StringArrayPacket();
        empty.readFrom(buffer);
        assertArrayEquals(new String[] { "alpha", "", "gamma" }, first.getStrings());
        assertArrayEquals(new String[0], empty.getStrings());
    }

    @Test
    public void intArrayGrowsPastItsFirstSixtyFourEntries() throws Exception {
        final int[] values = new int[100];
        for (int i = 0; i < values.length; ++i) {
            values[i] = i * 1000 - 7;
        }
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new IntArray(values).writeTo(buffer);

        final IntArray read = new IntArray();
        read.readFrom(buffer);
        assertArrayEquals(values, read.getValues());
    }
}
