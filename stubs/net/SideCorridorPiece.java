package net;

import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's rarest bridge piece of the fortress-like structure (not rebuilt here).
public class SideCorridorPiece extends StructureComponent {
    public SideCorridorPiece() {
    }

    public static SideCorridorPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
        return null;
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box) {
        return true;
    }
}
