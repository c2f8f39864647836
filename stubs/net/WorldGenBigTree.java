// Stand-in for the host engine's big tree feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class WorldGenBigTree extends AbstractTreeFeature {
    WorldGenBigTree(boolean notify) {
        super(notify);
    }

    WorldGenBigTree(boolean notify, int height, BlockState trunk, BlockState leaves, boolean vines) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
