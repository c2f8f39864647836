/*
 * Supplies a level's name as a deferred value: call delegates to getName, which reads the name
 * from the held LevelData.
 */
package net;

import java.util.concurrent.Callable;

class DescriptionTask implements Callable {
    final LevelData owner;

    DescriptionTask(final LevelData tcLevel) {
        this.owner = tcLevel;
    }

    public String getName() throws Exception {
        return LevelData.levelNameOf(this.owner);
    }

    @Override
    public Object call() throws Exception {
        return this.getName();
    }
}
