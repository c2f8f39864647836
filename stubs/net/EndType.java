package net;

import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's stronghold end (portal) room piece (not rebuilt here).
public class EndType extends StructurePiece {
    public EndType() {
    }

    public static EndType create(List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
        return null;
    }

    public BlockPos getPosition() {
        return this.getCenter();
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box) {
        return true;
    }
}
