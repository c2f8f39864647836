package net;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class BlockBoxIterationTest {
    private static List<BlockPos> walk(final BlockPos from, final BlockPos to) {
        final List<BlockPos> list = new ArrayList<>();
        for (final BlockPos pos : BlockPos.allInBox(from, to)) {
            list.add(pos);
        }
        return list;
    }

    @Test
    public void everyPositionOfTheBoxIsVisitedOnceXFirstThenYThenZ() {
        final List<BlockPos> list = walk(new BlockPos(2, 5, 1), new BlockPos(1, 3, 0));
        assertEquals(12, list.size());
        assertEquals(12, new HashSet<>(list).size());
        assertEquals(new BlockPos(1, 3, 0), list.get(0));
        assertEquals(new BlockPos(2, 3, 0), list.get(1));
        assertEquals(new BlockPos(1, 4, 0), list.get(2));
        assertEquals(new BlockPos(1, 3, 1), list.get(6));
        assertEquals(new BlockPos(2, 5, 1), list.get(11));
    }

    @Test
    public void aBoxOfOnePositionGivesThatPositionOnly() {
        final BlockPos pos = new BlockPos(7, 64, -3);
        assertEquals(List.of(pos), walk(pos, pos));
    }
}
