// Stand-in for the host engine's class of the taiga biomes (not rebuilt here): a biome whose trees are the project's
// spruce feature.
package net;

import java.util.Random;

class TaigaBiome extends Biome {
    private final AbstractTreeFeature spruce = new SpruceTreeFeature3();

    TaigaBiome(int id, int variant) {
        super(id);
    }

    @Override
    public AbstractTreeFeature getRandomTree(Random random) {
        return spruce;
    }
}
