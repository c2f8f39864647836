// Stand-in for the host game engine's chunk render task (not rebuilt here).
package net;

public class ChunkTask {

    private GameClient2 gameClient2;

    public ChunkTask(GameClient2 gameClient2) {
        this.gameClient2 = gameClient2;
    }
}
