// Stand-in for the host game engine's igrowable (not rebuilt here).
package net;

import java.util.Random;

public interface IGrowable {
    boolean canGrow(World world0, BlockPos blockPos1, BlockState blockState2, boolean boolean3);

    boolean canUseBonemeal(World world0, Random random1, BlockPos blockPos2, BlockState blockState3);

    void grow(World world0, Random random1, BlockPos blockPos2, BlockState blockState3);
}
