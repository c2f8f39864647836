// Stand-in for the host engine's main feature of the snowy biome (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class BonusFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
