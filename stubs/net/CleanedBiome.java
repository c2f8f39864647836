// Stand-in for the host engine's class of the stone shore biome (not rebuilt here): a biome with the base's generation.
package net;

class CleanedBiome extends Biome {
    CleanedBiome(int id) {
        super(id);
    }
}
