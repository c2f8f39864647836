package net;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class ScoreUpdatePacketTest {
    @Test
    public void aRemovalCarriesNoScore() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new ScoreUpdatePacket("Steve").writeTo(buffer);
        buffer.writeVarInt(77);

        final ScoreUpdatePacket read = new ScoreUpdatePacket();
        read.readFrom(buffer);
        assertEquals("Steve", read.getObjectiveName());
        assertEquals(ScoreAction.REMOVE, read.getAction());
        assertEquals(77, buffer.readVarInt());
    }
}
