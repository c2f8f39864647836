/*
 * Defines a small 5×5×5 room piece that an outer builder places through create, which returns null
 * when the box is unusable or overlaps an existing piece. Once placed, addChildren picks the
 * branching side from the facing, and generateInBounds fills the cube, adds a door decoration and
 * lines one wall with support blocks.
 */
package net;

import java.util.List;
import java.util.Random;

public class RoomPiece7 extends StructurePiece {

    public RoomPiece7() {
    }

    public RoomPiece7(int d, Random r, BoundingBox box, Direction2 f) {
        super(d);
        this.facing = f;
        // The door type is drawn once here, so the same opening is reused by generateInBounds.
        this.doorType = randomSide(r);
        this.bounds = box;
    }

    @Override
    public void addChildren(BoundedPiece component, List pieces, Random r) {
        // NORTH and EAST share one branch, SOUTH and WEST the other; both pass offsets 1 and 1.
        if (this.facing == Direction2.NORTH || this.facing == Direction2.EAST) {
            this.createNorthAndWest((ComponentGroup2)component, pieces, r, 1, 1);
        } else {
            this.createSouthAndEast((ComponentGroup2)component, pieces, r, 1, 1);
        }
    }

    public static RoomPiece7 create(List pieces, Random r, int x, int y, int z, Direction2 facing, int d) {
        // The box is 5 blocks on each axis, starting one block left of and below the given point,
        // rotated by facing.
        BoundingBox bounds = BoundingBox.orientedBox(x, y, z, -1, -1, 0, 5, 5, 5, facing);
        return !isValidRegion(bounds) ? null : (BoundedPiece.findIntersecting(pieces, bounds) != null ? null : new RoomPiece7(d, r, bounds, facing));
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox bounds) {
        if (this.checkSurroundings(world, bounds)) {
            // When checkSurroundings reports true, nothing is placed and false is returned.
            return false;
        } else {
            this.randomFillRegion(world, bounds, 0, 0, 0, 4, 4, 4, true, random, ModulePieceFactory.getLock());
            this.placeDecoration(world, random, bounds, this.doorType, 1, 1, 0);
            if (this.facing == Direction2.NORTH || this.facing == Direction2.EAST) {
                // The support wall sits on local x 0 for NORTH/EAST and on x 4 otherwise, rows 1–3
                // in y and z.
                this.fillRegionTwoStates(world, bounds, 0, 1, 1, 0, 3, 3, Blocks2.SUPPORT_BLOCK.getDefaultState(), Blocks2.SUPPORT_BLOCK.getDefaultState(), false);
            } else {
                this.fillRegionTwoStates(world, bounds, 4, 1, 1, 4, 3, 3, Blocks2.SUPPORT_BLOCK.getDefaultState(), Blocks2.SUPPORT_BLOCK.getDefaultState(), false);
            }
            return true;
        }
    }

}
