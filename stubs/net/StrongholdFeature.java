// Stand-in for the structure generator that the terrain calls its dungeon generator in the host engine (not rebuilt
// here): it starts the project's SimpleChunk in one chunk in 64, drawn from the random that the pass seeds from the
// world seed and the chunk (the engine's own placement rule is not rebuilt).
package net;

import java.util.Map;

class StrongholdFeature extends AbstractChunkTracker {
    StrongholdFeature() {
    }

    StrongholdFeature(Map options) {
    }

    @Override
    protected WidgetContainer createEntry(int chunkX, int chunkZ) {
        return new SimpleChunk(this.world, this.random, chunkX, chunkZ);
    }

    @Override
    protected boolean isValidChunk(int chunkX, int chunkZ) {
        return this.random.nextInt(64) == 0;
    }

    @Override
    public String getDataName() {
        return getClass().getSimpleName();
    }
}
