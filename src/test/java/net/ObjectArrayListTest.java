package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ObjectArrayListTest {
    @Test
    public void removeIfTakesNeighbouringMatchesAndKeepsTheRestInOrder() {
        final ObjectArrayList listeners = new ObjectArrayList();
        listeners.add(1);
        listeners.add(2);
        listeners.add(4);
        listeners.add(5);
        listeners.add(6);

        listeners.removeIf(value -> (Integer) value % 2 == 0);

        assertEquals(Arrays.asList(1, 5), Arrays.asList(listeners.toArray()));
    }

    @Test
    public void removeIfTellsWhetherItRemovedAnything() {
        final ObjectArrayList listeners = new ObjectArrayList();
        listeners.add(1);
        listeners.add(2);

        assertFalse(listeners.removeIf(value -> (Integer) value > 2));
        assertTrue(listeners.removeIf(value -> (Integer) value == 2));
        assertEquals(Arrays.asList(1), Arrays.asList(listeners.toArray()));
    }
}
