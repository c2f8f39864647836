package net;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChunkSectionsTest {
    @Test
    public void aChunkWhoseSectionsHoldNoBlocksIsEmpty() {
        final Chunk2 chunk = new Chunk2(null, 0, 0);
        final ChunkStorage2[] sections = new ChunkStorage2[16];
        sections[0] = new ChunkStorage2(0, true);
        chunk.setSections(sections);
        assertTrue(chunk.isEmptyBetween(0, 255));
    }
}
