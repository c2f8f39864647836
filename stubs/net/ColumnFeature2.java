// Stand-in for the host engine's column feature of the jungle (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class ColumnFeature2 extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
