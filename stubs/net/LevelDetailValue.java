// Stand-in for the host game engine's crash report detail of a level: its game mode and whether it is hardcore.
package net;

import java.util.concurrent.Callable;

public class LevelDetailValue implements Callable {
    private final LevelData levelData;

    public LevelDetailValue(final LevelData levelData) {
        this.levelData = levelData;
    }

    @Override
    public Object call() {
        return this.levelData.getGameType().getName() + ", hardcore: " + this.levelData.isHardcore();
    }
}
