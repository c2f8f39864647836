// Stand-in for the host engine's ring feature of the snowy biome (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class RingFeature extends Feature2 {
    RingFeature(int radius) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
