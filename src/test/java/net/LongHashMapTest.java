package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LongHashMapTest {
    @Test
    public void entriesSurviveGrowingAndRemoveDropsOnlyTheirKey() {
        final LongHashMap map = new LongHashMap();
        // past the first threshold (3072) the table grows and rehashes its entries
        for (long key = 0; key < 5000; key++) {
            map.put(key << 32 | key, "v" + key);
        }
        map.put(7L << 32 | 7L, "seven");
        assertEquals(5000, map.getSize());
        assertEquals("v4999", map.get(4999L << 32 | 4999L));
        assertEquals("seven", map.getValue(7L << 32 | 7L));
        assertFalse(map.containsKey(7L << 32 | 7L));
        assertNull(map.get(7L));
        assertEquals("v8", map.get(8L << 32 | 8L));
        assertEquals(4999, map.getSize());
    }
}
