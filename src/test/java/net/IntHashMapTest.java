package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntHashMapTest {
    @Test
    public void putReplacesAndRemoveDropsTheMapping() {
        final IntHashMap map = new IntHashMap();
        map.put(7, "first");
        map.put(7, "second");
        assertEquals("second", map.get(7));
        assertEquals("second", map.remove(7));
        assertFalse(map.containsKey(7));
        assertNull(map.get(7));
    }

    @Test
    public void keysSurviveGrowingPastTheThreshold() {
        final IntHashMap map = new IntHashMap();
        for (int key = -50; key < 50; ++key) {
            map.put(key * 16, key);
        }
        for (int key = -50; key < 50; ++key) {
            assertEquals(key, map.get(key * 16));
        }
        assertTrue(map.containsKey(-800));
        assertFalse(map.containsKey(8));
    }
}
