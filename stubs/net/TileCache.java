package net;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the host game engine's cache of biome columns (not rebuilt here).
public class TileCache {
    private final TerrainLayer sampler;
    private final Map<Long, ChunkColumn> columns = new HashMap<Long, ChunkColumn>();

    public TileCache(TerrainLayer sampler) {
        this.sampler = sampler;
    }

    public static TerrainLayer getSampler(TileCache cache) {
        return cache.sampler;
    }

    private ChunkColumn column(int x, int z) {
        final Long key = Long.valueOf((long) (x >> 4) << 32 | (long) (z >> 4) & 0xFFFFFFFFL);
        ChunkColumn column = this.columns.get(key);
        if (column == null) {
            column = new ChunkColumn(this, x >> 4, z >> 4);
            this.columns.put(key, column);
        }
        return column;
    }

    public Biome get(int x, int z, Biome fallback) {
        final Biome biome = this.column(x, z).getBlock(x, z);
        return biome == null ? fallback : biome;
    }

    public Biome[] get(int x, int z) {
        return this.column(x, z).blocks;
    }

    public void clear() {
        this.columns.clear();
    }
}
