// Stand-in for the host game engine's world-type biome layer (not rebuilt here).
package net;

public class ConfiguredLayer extends SeededRandom {
    private final Category2 type;
    private final String settings;

    public ConfiguredLayer(long seed, SeededRandom parent, Category2 type, String settings) {
        super(seed);
        this.next = parent;
        this.type = type;
        this.settings = settings;
    }

    @Override
    public int[] nextInts(int x, int z, int sizeX, int sizeZ) {
        return this.next.nextInts(x, z, sizeX, sizeZ);
    }
}
