// Stand-in for the host engine's class of the swamp biome (not rebuilt here): a biome with the base's generation.
package net;

class SwampBiome extends Biome {
    SwampBiome(int id) {
        super(id);
    }
}
