package net;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ExplosionPacketTest {
    @Test
    public void affectedBlocksTravelAsOffsetsFromTheCentreAndComeBackAbsolute() throws Exception {
        final List blocks = Arrays.asList(new BlockPos(103, 62, -25), new BlockPos(97, 66, -17));
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new Region(100.5D, 64.0D, -20.5D, 4.0F, blocks, null).writeTo(buffer);

        final Region read = new Region();
        read.readFrom(buffer);
        assertEquals(blocks, read.getEntries());
        assertEquals(4.0F, read.getRadius(), 0.0F);
        assertEquals(0, buffer.readableBytes());
    }

    @Test(expected = IOException.class)
    public void aNegativeBlockCountIsRefused() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeFloat(0.0F);
        buffer.writeFloat(0.0F);
        buffer.writeFloat(0.0F);
        buffer.writeFloat(1.0F);
        buffer.writeInt(-1);
        new Region().readFrom(buffer);
    }
}
