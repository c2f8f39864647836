package net;

import java.util.Random;

// Stand-in for the host game engine's lake feature (not rebuilt here): it keeps the liquid block and places nothing.
public class BlobCarver extends Feature2 {
    private final WorldBlock block;

    public BlobCarver(WorldBlock block) {
        this.block = block;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
