package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class ChunkDataTest {
    @Test
    public void aSectionSentAsChunkDataFillsTheClientsChunkWithItsBlocksAndLight() throws Exception {
        final Chunk2 server = new Chunk2(null, 3, -2);
        final ChunkStorage2 section = new ChunkStorage2(16, true);
        section.getBlockIds()[0x123] = (char) 0x1A7;
        section.setBlockLightAt(1, 2, 3, 9);
        section.setSkyLightAt(4, 5, 6, 12);
        server.getSections()[1] = section;

        final ChunkData sections = ChunkDataPacket.buildSections(server, false, true, 0xFFFF);
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeInt(3);
        buffer.writeInt(-2);
        buffer.writeBoolean(false);
        buffer.writeShort(sections.length);
        buffer.writeByteArray(sections.data);
        final ChunkDataPacket received = new ChunkDataPacket();
        received.readFrom(buffer);

        final Chunk2 client = new Chunk2(null, 3, -2);
        ConnectionInfo.fillChunk(client, received.getData(), received.getPrimaryBitMask(), received.isFullChunk(), true);
        final ChunkStorage2 filled = client.getSections()[1];
        assertEquals(0x1A7, filled.getBlockIds()[0x123]);
        assertEquals(9, filled.getBlockLightAt(1, 2, 3));
        assertEquals(12, filled.getSkyLightAt(4, 5, 6));
        assertNull(client.getSections()[0]);
    }

    @Test
    public void aSectionOfAWorldWithoutSkyKeepsAndSendsItsBlockLight() {
        final Chunk2 server = new Chunk2(null, 0, 0);
        final ChunkStorage2 section = new ChunkStorage2(0, false);
        section.setBlockLightAt(7, 8, 9, 11);
        server.getSections()[0] = section;

        final ChunkData sections = ChunkDataPacket.buildSections(server, false, false, 1);
        final Chunk2 client = new Chunk2(null, 0, 0);
        ConnectionInfo.fillChunk(client, sections.data, sections.length, false, false);
        assertEquals(11, client.getSections()[0].getBlockLightAt(7, 8, 9));
    }
}
