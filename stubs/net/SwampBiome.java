// Stand-in for the host engine's class of the swamp biome (not rebuilt here): a biome whose trees are the project's
// swamp tree feature.
package net;

import java.util.Random;

class SwampBiome extends Biome {
    private final AbstractTreeFeature swampTree = new SwampTreeGenerator();

    SwampBiome(int id) {
        super(id);
    }

    @Override
    public AbstractTreeFeature getRandomTree(Random random) {
        return this.swampTree;
    }
}
