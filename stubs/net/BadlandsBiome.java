// Stand-in for the host engine's class of the badlands biomes (not rebuilt here): a biome with the base's generation.
package net;

class BadlandsBiome extends Biome {
    BadlandsBiome(int id, boolean eroded, boolean wooded) {
        super(id);
    }
}
