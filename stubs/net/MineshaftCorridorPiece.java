// Stand-in for the host game engine's mineshaft corridor piece (its layout is the engine's and is not rebuilt here):
// a 3x3 passage running along its facing. The mineshaft piece registry named it CorridorPiece, a name that the
// fortress corridor holds in this tree.
package net;

import java.util.List;
import java.util.Random;

public class MineshaftCorridorPiece extends BoundedPiece {
    public MineshaftCorridorPiece() {
    }

    public MineshaftCorridorPiece(final int depth, final Random random, final BoundingBox box, final Direction2 facing) {
        super(depth);
        this.bounds = box;
        this.facing = facing;
    }

    public static BoundingBox createBoundingBox(final List pieces, final Random random, final int x, final int y, final int z, final Direction2 facing) {
        final BoundingBox box = BoundingBox.createOriented(x, y, z, 0, 0, 0, 3, 3, 5, facing);
        return BoundedPiece.findIntersecting(pieces, box) != null ? null : box;
    }

    @Override
    protected void writeAdditional(final CompoundTag tag) {
    }

    @Override
    protected void readAdditional(final CompoundTag tag) {
    }

    @Override
    public boolean generateInBounds(final World world, final Random random, final BoundingBox box) {
        return true;
    }
}
