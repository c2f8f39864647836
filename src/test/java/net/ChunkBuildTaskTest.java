package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChunkBuildTaskTest {
    private static class Section extends Flags3 {
        boolean dirty;

        Section() {
            super(null, null, BlockPos.ORIGIN, 0);
        }

        @Override
        public void setDirty(final boolean value) {
            this.dirty = value;
        }
    }

    @Test
    public void completingAnUnfinishedRebuildMarksTheSectionAndRunsCallbacks() {
        final Section section = new Section();
        final ChunkBuildTask task = new ChunkBuildTask(section, TaskType.REBUILD_CHUNK);
        final List<String> ran = new ArrayList<>();
        task.addCallback(() -> ran.add("queued"));
        assertTrue(ran.isEmpty());
        task.complete();
        assertTrue(section.dirty);
        assertTrue(task.isFinished());
        assertEquals(TaskStatus.DONE, task.getState());
        task.addCallback(() -> ran.add("late"));
        assertEquals(Arrays.asList("queued", "late"), ran);
    }

    @Test
    public void aDoneRebuildOrAResortLeavesTheSectionClean() {
        final Section built = new Section();
        final ChunkBuildTask done = new ChunkBuildTask(built, TaskType.REBUILD_CHUNK);
        done.setState(TaskStatus.DONE);
        done.complete();
        final Section sorted = new Section();
        new ChunkBuildTask(sorted, TaskType.RESORT_TRANSPARENCY).complete();
        assertFalse(built.dirty);
        assertFalse(sorted.dirty);
    }
}
