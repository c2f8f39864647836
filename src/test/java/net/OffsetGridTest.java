package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OffsetGridTest {
    @Test
    public void valueIsStoredAtTheCellLastLookedUpRelativeToTheOffset() {
        final OffsetGrid grid = new OffsetGrid(2, 2, 2);
        grid.setOffset(10, 20, 30);
        assertEquals(-1, grid.get(11, 21, 31));
        grid.set(7);
        assertEquals(7, grid.get(11, 21, 31));
        assertEquals(-1, grid.get(10, 20, 30));
    }

    @Test
    public void movingTheOffsetClearsTheCells() {
        final OffsetGrid grid = new OffsetGrid(2, 2, 2);
        grid.get(1, 1, 1);
        grid.set(5);
        grid.setOffset(0, 0, 0);
        assertEquals(-1, grid.get(1, 1, 1));
    }
}
