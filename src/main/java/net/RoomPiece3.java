/*
 * Builds a fixed 14 by 14 room on the layer below and at the base of its box, using the wall, door
 * and floor states inherited from StructurePiece plus the shared pillarState. Every write goes
 * through the clip box given to generateInBounds, and later fills overwrite earlier ones, so their
 * order matters.
 */
package net;

import java.util.Random;

public class RoomPiece3 extends StructurePiece {
    public RoomPiece3() {
    }

    public RoomPiece3(final Direction2 coordBaseMode, final BoundingBox boundingBox) {
        super(coordBaseMode, boundingBox);
    }

    @Override
    public boolean generateInBounds(final World world, final Random random, final BoundingBox boundingBox) {
        // Layer -1 gets interior 2..11 in the wall state, then a two-block pillar ring on all four
        // sides.
        this.fillRegionTwoStates(world, boundingBox, 2, -1, 2, 11, -1, 11, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 0, -1, 0, 1, -1, 11, RoomPiece3.pillarState, RoomPiece3.pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 12, -1, 0, 13, -1, 11, RoomPiece3.pillarState, RoomPiece3.pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 2, -1, 0, 11, -1, 1, RoomPiece3.pillarState, RoomPiece3.pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 2, -1, 12, 11, -1, 13, RoomPiece3.pillarState, RoomPiece3.pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 0, 0, 0, 0, 0, 13, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 13, 0, 0, 13, 0, 13, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 0, 0, 12, 0, 0, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 0, 13, 12, 0, 13, this.wallState, this.wallState, false);
        // i takes 2, 5, 8 and 11, putting 12 door-state blocks into the wall ring on the x 0, x 13
        // and z 0 sides; the z 13 side gets none.
        for (int i = 2; i <= 11; i += 3) {
            this.placeBlock(world, this.doorState, 0, 0, i, boundingBox);
            this.placeBlock(world, this.doorState, 13, 0, i, boundingBox);
            this.placeBlock(world, this.doorState, i, 0, 0, boundingBox);
        }
        this.fillRegionTwoStates(world, boundingBox, 2, 0, 3, 4, 0, 9, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 9, 0, 3, 11, 0, 9, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 4, 0, 9, 9, 0, 11, this.wallState, this.wallState, false);
        this.placeBlock(world, this.wallState, 5, 0, 8, boundingBox);
        this.placeBlock(world, this.wallState, 8, 0, 8, boundingBox);
        this.placeBlock(world, this.wallState, 10, 0, 10, boundingBox);
        this.placeBlock(world, this.wallState, 3, 0, 10, boundingBox);
        // Floor strips come after the wall blocks and replace them; the columns below come after
        // the floor, so those at z 5 on x 3 and x 10 cut into these strips.
        this.fillRegionTwoStates(world, boundingBox, 3, 0, 3, 3, 0, 7, this.floorState, this.floorState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 0, 3, 10, 0, 7, this.floorState, this.floorState, false);
        this.fillRegionTwoStates(world, boundingBox, 6, 0, 10, 7, 0, 10, this.floorState, this.floorState, false);
        // columns along x = 3 and then x = 10
        int x = 3;
        // Six columns, three blocks tall, at z 2, 5 and 8 on each x line.
        for (int n = 0; n < 2; ++n) {
            for (int z = 2; z <= 8; z += 3) {
                this.fillRegionTwoStates(world, boundingBox, x, 0, z, x, 2, z, this.wallState, this.wallState, false);
            }
            x = 10;
        }
        this.fillRegionTwoStates(world, boundingBox, 5, 0, 10, 5, 2, 10, this.wallState, this.wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 8, 0, 10, 8, 2, 10, this.wallState, this.wallState, false);
        // Replaces the wall state laid at layer -1 over this 2 by 2 patch.
        this.fillRegionTwoStates(world, boundingBox, 6, -1, 7, 7, -1, 8, this.floorState, this.floorState, false);
        // Same patch size at z 3..4, written by fillRegionSimple with no state given here.
        this.fillRegionSimple(world, boundingBox, 6, -1, 3, 7, -1, 4, false);
        this.placeDefault(world, boundingBox, 6, 1, 6);
        return true;
    }
}
