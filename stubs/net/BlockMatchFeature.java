// Stand-in for the host engine's feature that spreads a block over matching ground (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class BlockMatchFeature extends Feature2 {
    BlockMatchFeature(WorldBlock block, boolean above) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
