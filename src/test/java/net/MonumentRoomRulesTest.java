package net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MonumentRoomRulesTest {
    private static void fill(final TreeNode2... rooms) {
        for (final TreeNode2 room : rooms) {
            room.fillFlags();
        }
    }

    @Test
    public void aTwoByTwoRoomNeedsItsEastUpperAndUpperEastCellsFree() {
        final TreeNode2 room = new TreeNode2(0);
        final TreeNode2 east = new TreeNode2(1);
        final TreeNode2 up = new TreeNode2(25);
        final TreeNode2 eastUp = new TreeNode2(26);
        room.link(Direction2.EAST, east);
        room.link(Direction2.UP, up);
        east.link(Direction2.UP, eastUp);
        up.link(Direction2.EAST, eastUp);
        fill(room, east, up, eastUp);

        final SpawnRule rule = new WallPlacementRule(null);
        assertTrue(rule.canSpawnAt(room));
        eastUp.marked = true;
        assertFalse(rule.canSpawnAt(room));
        assertFalse(rule.canSpawnAt(east));
    }

    @Test
    public void onlyRoomsLinkedToTheEntranceAreReached() {
        final TreeNode2 far = new TreeNode2(0);
        final TreeNode2 middle = new TreeNode2(1);
        final TreeNode2 entrance = new TreeNode2(2);
        final TreeNode2 cutOff = new TreeNode2(4);
        far.link(Direction2.EAST, middle);
        middle.link(Direction2.EAST, entrance);
        entrance.enabled = true;
        fill(far, middle, entrance, cutOff);

        assertTrue(far.setScore(1));
        assertFalse(cutOff.setScore(1));
    }
}
