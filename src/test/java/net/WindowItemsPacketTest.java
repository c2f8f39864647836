package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class WindowItemsPacketTest {
    @Test
    public void emptySlotsComeBackEmptyInTheirWindow() throws IOException {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new SlotArray(200, Arrays.asList(new ItemStack[3])).writeTo(buffer);
        final SlotArray read = new SlotArray();
        read.readFrom(buffer);
        assertEquals(200, read.getKind());
        assertEquals(3, read.getSlots().length);
        assertNull(read.getSlots()[2]);
        assertEquals(0, buffer.readableBytes());
        new SlotArray(1, Arrays.asList()).writeTo(buffer);
        read.readFrom(buffer);
        assertEquals(0, read.getSlots().length);
    }

    @Test(expected = IOException.class)
    public void aNegativeSlotCountIsRejected() throws IOException {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeByte(1);
        buffer.writeShort(-2);
        new SlotArray().readFrom(buffer);
    }
}
