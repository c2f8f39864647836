package net;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContainerClickTest {
    // a shift click goes to the chest container's own transfer step, which asks the slot for a stack before it takes
    // one: an empty slot moves nothing
    @Test
    public void shiftClickOnAnEmptyChestSlotMovesNothing() {
        final BasicInventory chest = new BasicInventory("chest", false, 27);
        final PlayerInventory inventory = new PlayerInventory(null);
        final ChestContainer container = new ChestContainer(inventory, chest, null);
        assertNull(container.slotClick(4, 0, 1, null));
        assertNull(chest.get(4));
    }

    // the host closes a window through onContainerClosed; the chest container's close step tells the chest its viewer left
    @Test
    public void closingAChestWindowTellsTheChest() {
        final boolean[] closed = new boolean[1];
        final BasicInventory chest = new BasicInventory("chest", false, 27) {
            @Override
            public void onClosedBy(LivingEntity2 entity) {
                closed[0] = true;
            }
        };
        new ChestContainer(new PlayerInventory(null), chest, null).onContainerClosed(null);
        assertTrue(closed[0]);
    }
}
