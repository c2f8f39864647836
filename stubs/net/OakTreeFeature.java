// Stand-in for the host engine's flower feature of a biome (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class OakTreeFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
