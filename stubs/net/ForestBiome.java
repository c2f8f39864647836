// Stand-in for the host engine's class of the mushroom island biomes (not rebuilt here): a biome with the base's generation.
package net;

class ForestBiome extends Biome {
    ForestBiome(int id) {
        super(id);
    }
}
