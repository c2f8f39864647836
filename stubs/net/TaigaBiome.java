// Stand-in for the host engine's class of the taiga biomes (not rebuilt here): a biome whose trees are the project's
// spruce feature; the giant-tree variant (1) also sets one of the project's boulders on each chunk it decorates.
package net;

import java.util.Random;

class TaigaBiome extends Biome {
    private final AbstractTreeFeature spruce = new SpruceTreeFeature3();
    private final Feature2 boulder = new ClusterFeature(Blocks2.MOSSY_COBBLESTONE, 0);
    private final int variant;

    TaigaBiome(int id, int variant) {
        super(id);
        this.variant = variant;
    }

    @Override
    public AbstractTreeFeature getRandomTree(Random random) {
        return spruce;
    }

    @Override
    public void buildSurface(World world, Random random, BlockPos pos) {
        if (this.variant == 1) {
            this.boulder.generate(world, random, world.getHeight(pos.add(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)));
        }
        super.buildSurface(world, random, pos);
    }
}
