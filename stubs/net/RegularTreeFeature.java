// Stand-in for the host engine's common tree feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class RegularTreeFeature extends AbstractTreeFeature {
    RegularTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
