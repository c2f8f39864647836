// Stand-in for the structure generator that the terrain calls its dungeon generator in the host engine (not rebuilt
// here): it starts the project's SimpleChunk, but its placement rule is the engine's, so it finds no chunk to start
// one in.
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
        return false;
    }

    @Override
    public String getDataName() {
        return getClass().getSimpleName();
    }
}
