/*
 * Biome with an empty creature spawn list that reports the OCEAN temperature category; its terrain
 * generation passes every argument to Biome unchanged.
 */
package net;

import java.util.Random;

public class OceanBiome extends Biome {
    public OceanBiome(int n) {
        super(n);
        this.creatureSpawns.clear();
    }

    @Override
    public BiomeType getTempCategory() {
        return BiomeType.OCEAN;
    }

    @Override
    public void generateTerrain(World world, Random random, IndexedStateMap indexedStateMap, int n, int n2, double d) {
        super.generateTerrain(world, random, indexedStateMap, n, n2, d);
    }
}
