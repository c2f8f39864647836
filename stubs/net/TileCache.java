package net;

// Stand-in for the host game engine's cache of biome columns (not rebuilt here).
public class TileCache {
    private final TerrainLayer sampler;

    public TileCache(TerrainLayer sampler) {
        this.sampler = sampler;
    }

    public static TerrainLayer getSampler(TileCache cache) {
        return cache.sampler;
    }
}
