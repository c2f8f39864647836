// Stand-in for the host engine's class of the mutated plains biome (not rebuilt here): the plains wrapped as the base does.
package net;

class MutatedPlainsBiome extends WrappedBiome {
    MutatedPlainsBiome(int id, Biome original) {
        super(id, original);
    }
}
