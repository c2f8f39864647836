package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayPacketIdsTest {
    @Test
    public void playPacketsGoUnderTheIdsOfProtocol47() throws Exception {
        assertEquals(Integer.valueOf(0x01), Codec.PLAY.getPacketId(PacketBound.CLIENTBOUND, new ItemData()));
        assertEquals(Integer.valueOf(0x08), Codec.PLAY.getPacketId(PacketBound.CLIENTBOUND, new PacketPlayerPosLook()));
        assertEquals(Integer.valueOf(0x21), Codec.PLAY.getPacketId(PacketBound.CLIENTBOUND, new ChunkDataPacket()));
        assertTrue(Codec.PLAY.createPacket(PacketBound.CLIENTBOUND, 0x02) instanceof StackSlotPacket);
        assertEquals(Integer.valueOf(0x01), Codec.PLAY.getPacketId(PacketBound.SERVERBOUND, new StringPacket()));
        assertTrue(Codec.PLAY.createPacket(PacketBound.SERVERBOUND, 0x06) instanceof PositionRotationPacket);
    }
}
