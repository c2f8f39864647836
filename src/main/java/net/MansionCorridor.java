/*
 * Builds a piece with two stacked levels inside the given bounding box, closing each of its four
 * sides with either a door frame or a solid wall according to the connection flags of tree nodes.
 * All blocks go through inherited fill helpers using local coordinates 0..7. The key from
 * BoundedPiece gates nearly every step: null gives the full build and a true result, and any other
 * value gives only floor-state bands and false.
 */
package net;

import java.util.Random;

public class MansionCorridor
        extends StructurePiece {
    public MansionCorridor() {
    }

    public MansionCorridor(Direction2 direction, TreeNode2 treeNode, Random random) {
        super(1, direction, treeNode, 1, 2, 1);
    }

    /**
     * The key is read once and every later branch tests the same local, so the choice between the
     * full and the reduced build is fixed for the whole call.
     */
    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox boundingBox) {
        String key = BoundedPiece.getStringKey();
        TreeNode2 treeNode2 = this.links;

        if (key == null) {
            // Integer division, so fillRegion runs only for levels of 25 or more (24 / 25 is 0, 25
            // / 25 is 1), and it is told whether links is open downward.
            if (treeNode2.level / 25 > 0) {
                this.fillRegion(world, boundingBox, 0, 0, this.links.present[Direction2.DOWN.index()]);
            }
            // treeNode2 becomes the node above; the next line reads its children, so with a null
            // key links must have an UP child.
            treeNode2 = this.links.children[Direction2.UP.index()];
        }
        // With a null key this is two nodes up; with any other key it is never read, because every
        // later read sits behind key == null.
        TreeNode2 treeNode2b = treeNode2.children[Direction2.UP.index()];
        if (key == null) {
            if (treeNode2b == null) {
                this.fillWithState(world, boundingBox, 1, 8, 1, 6, 8, 6, floorState);
            }

            this.fillRegionTwoStates(world, boundingBox, 0, 4, 0, 0, 4, 7, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 7, 4, 0, 7, 4, 7, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 1, 4, 0, 6, 4, 0, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 1, 4, 7, 6, 4, 7, wallState, wallState, false);

            this.fillRegionTwoStates(world, boundingBox, 2, 4, 1, 2, 4, 2, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 1, 4, 2, 1, 4, 2, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 5, 4, 1, 5, 4, 2, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 6, 4, 2, 6, 4, 2, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 2, 4, 5, 2, 4, 6, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 1, 4, 5, 1, 4, 5, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 5, 4, 5, 5, 4, 6, wallState, wallState, false);
            this.fillRegionTwoStates(world, boundingBox, 6, 4, 5, 6, 4, 5, wallState, wallState, false);
            // The loop's first pass (lower level) therefore uses the connections of links, and its
            // second pass, after the reassignment at the loop end, uses those of the node above.
            treeNode2b = this.links;
        }

        // each level: a door frame on connected sides, else a solid wall with a floor-state band
        for (int i = 1; i <= 5; i += 4) {
            // i is only 1 or 5, so the levels span y 1..3 and y 5..7; j is the fixed z, and later
            // the fixed x, of the side being built.
            int j = 0;
            // Posts at x = 2 and x = 5 with a lintel over x 3..4 at y = i + 2 leave a 2-wide,
            // 2-high opening, e.g. y 1..2 when i = 1.
            if (key == null && treeNode2b.present[Direction2.SOUTH.index()]) {
                this.fillRegionTwoStates(world, boundingBox, 2, i, j, 2, i + 2, j, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, 5, i, j, 5, i + 2, j, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, 3, i + 2, j, 4, i + 2, j, wallState, wallState, false);
            } else {
                if (key == null) {
                    this.fillRegionTwoStates(world, boundingBox, 0, i, j, 7, i + 2, j, wallState, wallState, false);
                }
                // Placed after the wall so its middle row y = i + 1 turns to floor state (y 2,
                // then y 6); with a non-null key only this band is placed.
                this.fillRegionTwoStates(world, boundingBox, 0, i + 1, j, 7, i + 1, j, floorState, floorState, false);
            }
            j = 7;
            if (key == null && treeNode2b.present[Direction2.NORTH.index()]) {
                this.fillRegionTwoStates(world, boundingBox, 2, i, j, 2, i + 2, j, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, 5, i, j, 5, i + 2, j, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, 3, i + 2, j, 4, i + 2, j, wallState, wallState, false);
            } else {
                if (key == null) {
                    this.fillRegionTwoStates(world, boundingBox, 0, i, j, 7, i + 2, j, wallState, wallState, false);
                }
                this.fillRegionTwoStates(world, boundingBox, 0, i + 1, j, 7, i + 1, j, floorState, floorState, false);
            }
            j = 0;
            if (key == null && treeNode2b.present[Direction2.WEST.index()]) {
                this.fillRegionTwoStates(world, boundingBox, j, i, 2, j, i + 2, 2, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, j, i, 5, j, i + 2, 5, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, j, i + 2, 3, j, i + 2, 4, wallState, wallState, false);
            } else {
                if (key == null) {
                    this.fillRegionTwoStates(world, boundingBox, j, i, 0, j, i + 2, 7, wallState, wallState, false);
                }
                this.fillRegionTwoStates(world, boundingBox, j, i + 1, 0, j, i + 1, 7, floorState, floorState, false);
            }
            j = 7;
            if (key == null && treeNode2b.present[Direction2.EAST.index()]) {
                this.fillRegionTwoStates(world, boundingBox, j, i, 2, j, i + 2, 2, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, j, i, 5, j, i + 2, 5, wallState, wallState, false);
                this.fillRegionTwoStates(world, boundingBox, j, i + 2, 3, j, i + 2, 4, wallState, wallState, false);
            } else {
                if (key == null) {
                    this.fillRegionTwoStates(world, boundingBox, j, i, 0, j, i + 2, 7, wallState, wallState, false);
                }
                this.fillRegionTwoStates(world, boundingBox, j, i + 1, 0, j, i + 1, 7, floorState, floorState, false);
            }
            treeNode2b = treeNode2;
        }
        if (key == null) {
            return true;
        }
        return false;
    }
}
