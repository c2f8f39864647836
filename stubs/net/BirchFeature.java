// Stand-in for the host engine's birch tree feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class BirchFeature extends AbstractTreeFeature {
    BirchFeature(boolean notify, boolean tall) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
