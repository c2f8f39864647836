package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountingListTest {
    @Test
    public void compactMovesTheEntriesForwardAndDropsTheGaps() {
        final CountingList list = new CountingList(2, 0.75f);
        list.add("a");
        list.add(null);
        list.add(null);
        list.add("b");
        list.compact();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0));
        assertEquals("b", list.get(1));
        assertEquals(2, list.getNonNullCount());
    }
}
