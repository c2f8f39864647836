// Stand-in for the host engine's big mushroom feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class LeafBlobFeature extends Feature2 {
    LeafBlobFeature() {
    }

    LeafBlobFeature(WorldBlock block) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
