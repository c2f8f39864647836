package net;

import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's village building piece (not rebuilt here).
public class Mushroom extends StructurePiece2 {
    public static Mushroom create(StartWell context, List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
        return null;
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box) {
        return true;
    }
}
