// Stand-in for the host engine's tall grass feature (not rebuilt here): it places nothing.
package net;

import java.util.Random;

class ScatterPatchFeature extends Feature2 {
    ScatterPatchFeature(TallGrassType type) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
