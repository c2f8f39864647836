// Stand-in for the host engine's rare patch feature of the decorator (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class RarePatchFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
