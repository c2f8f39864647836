package net;

import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's village fallback piece, placed when no house fits (not rebuilt here).
public class FallbackPiece extends StructurePiece2 {
    public FallbackPiece() {
    }

    public FallbackPiece(StartWell context, int depth, Random random, BoundingBox box, Direction2 facing) {
        super(context, depth);
        this.facing = facing;
        this.bounds = box;
    }

    public static BoundingBox createBox(StartWell context, List pieces, Random random, int x, int y, int z, Direction2 facing) {
        return null;
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box) {
        return true;
    }
}
