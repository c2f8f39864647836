// Stand-in for the host game engine's level details crash section (not rebuilt here).
package net;

public class LevelDetailTask {

    private LevelData levelData;

    public LevelDetailTask(LevelData levelData) {
        this.levelData = levelData;
    }
}
