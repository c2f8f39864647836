package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegistryEntryTest {
    @Test
    public void countsEachPressUntilItIsTaken() {
        final RegistryEntry jump = new RegistryEntry("test.jump", 9001, "test.movement");
        RegistryEntry.retain(9001);
        RegistryEntry.retain(9001);
        RegistryEntry.retain(0);
        assertTrue(jump.release());
        assertTrue(jump.release());
        assertFalse(jump.release());
    }

    @Test
    public void resetAllDropsHeldStateAndPendingPresses() {
        final RegistryEntry sneak = new RegistryEntry("test.sneak", 9002, "test.movement");
        RegistryEntry.setEnabled(9002, true);
        RegistryEntry.retain(9002);
        assertTrue(sneak.isEnabled());
        RegistryEntry.resetAll();
        assertFalse(sneak.isEnabled());
        assertFalse(sneak.release());
    }

    @Test
    public void aReboundKeyIsFoundUnderItsNewCodeAfterTheIndexIsRebuilt() {
        final RegistryEntry use = new RegistryEntry("test.use", 9003, "test.gameplay");
        use.setId(9004);
        RegistryEntry.rebuildIndex();
        RegistryEntry.retain(9003);
        assertFalse(use.release());
        RegistryEntry.retain(9004);
        assertTrue(use.release());
        assertEquals(9003, use.getOriginalId());
    }
}
