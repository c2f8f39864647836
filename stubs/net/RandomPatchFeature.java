// Stand-in for the host engine's patch feature of one plant block (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class RandomPatchFeature extends Feature2 {
    RandomPatchFeature(WorldBlock block) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
