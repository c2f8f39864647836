package net;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SectionVisibilityTest {

    // Fewer than 256 solid cells can't close a 16x16 face off, so every face of the section sees every other one.
    @Test
    public void fewSolidCellsLinkEveryFace() {
        final SectionVisibility visibility = new SectionVisibility();
        for (int y = 0; y < 16; ++y) {
            for (int z = 0; z < 15; ++z) {
                visibility.markVisited(new BlockPos(8, y, z));
            }
        }
        final EnumPairTable faces = visibility.collectVisibleFaces();
        assertTrue(faces.isLinked(Direction2.WEST, Direction2.EAST));
        assertTrue(faces.isLinked(Direction2.UP, Direction2.DOWN));
    }
}
