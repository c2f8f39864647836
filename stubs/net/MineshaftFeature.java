// Stand-in for the structure generator that the terrain calls its mineshaft generator in the host engine (not rebuilt
// here): it starts the project's StructureChunk in one chunk in 64, drawn from the random that the pass seeds from the
// world seed and the chunk (the engine's own placement rule is not rebuilt); its list of the monsters that spawn
// inside starts empty.
package net;

import com.google.common.collect.Lists;

import java.util.List;

class MineshaftFeature extends AbstractChunkTracker {
    private final List spawnList = Lists.newArrayList();

    @Override
    protected WidgetContainer createEntry(int chunkX, int chunkZ) {
        return new StructureChunk(this.world, this.random, chunkX, chunkZ);
    }

    @Override
    protected boolean isValidChunk(int chunkX, int chunkZ) {
        return this.random.nextInt(64) == 0;
    }

    @Override
    public String getDataName() {
        return getClass().getSimpleName();
    }

    public List getSpawnList() {
        return spawnList;
    }
}
