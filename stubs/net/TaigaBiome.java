// Stand-in for the host engine's class of the taiga biomes (not rebuilt here): a biome with the base's generation.
package net;

class TaigaBiome extends Biome {
    TaigaBiome(int id, int variant) {
        super(id);
    }
}
