// Stand-in for the host game engine's bed block helpers (not rebuilt here).
package net;

public class BlockBed {

    public static BlockPos findStandUpPosition(World world, BlockPos pos, int tries) {
        return null;
    }
}
