// Stand-in for the host engine's spring feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class SpringFeature extends Feature2 {
    SpringFeature(WorldBlock block) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
