// Stand-in for the host game engine's crash report detail of a level: its seed.
package net;

import java.util.concurrent.Callable;

public class LevelDetail implements Callable {
    private final LevelData levelData;

    public LevelDetail(final LevelData levelData) {
        this.levelData = levelData;
    }

    @Override
    public Object call() {
        return String.valueOf(this.levelData.getWorldSeed());
    }
}
