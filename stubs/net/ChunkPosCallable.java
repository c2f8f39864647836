// Stand-in for the host game engine's crash report detail of a structure generator: whether the structure may start
// in the given chunk.
package net;

import java.util.concurrent.Callable;

public class ChunkPosCallable implements Callable {
    private final AbstractChunkTracker tracker;
    private final int chunkX;
    private final int chunkZ;

    public ChunkPosCallable(final AbstractChunkTracker tracker, final int chunkX, final int chunkZ) {
        this.tracker = tracker;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    @Override
    public Object call() {
        return this.tracker.isValidChunk(this.chunkX, this.chunkZ) ? "True" : "False";
    }
}
