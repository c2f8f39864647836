// Stand-in for the host engine's dungeon feature of the decorator (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class DungeonFeature extends Feature2 {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
