package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlacementTrackerTest {
    private static final BlockPos DOOR = new BlockPos(10, 64, 10);

    @Test
    public void theOffsetPicksTheFacingAndTheNeighbourTwoBlocksOut() {
        final PlacementTracker west = new PlacementTracker(DOOR, -1, 0, 0);
        assertEquals(8, west.getNeighbor().getX());
        assertEquals(-2, west.getStepX());
        assertEquals(0, west.getStepZ());
        final PlacementTracker north = new PlacementTracker(DOOR, 0, -3, 0);
        assertEquals(8, north.getNeighbor().getZ());
        final PlacementTracker south = new PlacementTracker(DOOR, 0, 0, 0);
        assertEquals(12, south.getNeighbor().getZ());
        assertEquals(10, south.getNeighbor().getX());
    }

    @Test
    public void onlyPositionsBehindTheDoorAreNotAhead() {
        final PlacementTracker east = new PlacementTracker(DOOR, 1, 0, 0);
        assertTrue(east.isAhead(new BlockPos(12, 64, 10)));
        assertTrue(east.isAhead(new BlockPos(10, 70, 15)));
        assertFalse(east.isAhead(new BlockPos(9, 64, 10)));
    }
}
