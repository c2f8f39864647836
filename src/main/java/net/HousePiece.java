/*
 * Generates one structure piece as a fixed set of block boxes over local x and z 0 to 7, then adds
 * an ellipsoid fill on the north, west or east side when the link flags given at construction mark
 * that neighbour as present; the south side has no such check.
 */
package net;

import java.util.Random;

public class HousePiece
extends StructurePiece {
    public HousePiece() {
    }

    public HousePiece(Direction2 direction, TreeNode2 links) {
        super(1, direction, links, 1, 1, 1);
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox bounds) {
        // Reading each six-int group as two corners, the mirrored pairs at y=3, 2 and 1 cover x
        // 0–2/5–7, 0–1/6–7 and only 0/7, so the side fill reaches further toward the centre as y
        // rises.
        this.fillRegionTwoStates(world, bounds, 0, 3, 0, 2, 3, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 5, 3, 0, 7, 3, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 0, 2, 0, 1, 2, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 6, 2, 0, 7, 2, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 0, 1, 0, 0, 1, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 7, 1, 0, 7, 1, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 0, 1, 7, 7, 3, 7, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 1, 1, 0, 2, 3, 0, fillBlock, fillBlock, false);
        this.fillRegionTwoStates(world, bounds, 5, 1, 0, 6, 3, 0, fillBlock, fillBlock, false);
        if (this.links.present[Direction2.NORTH.getIndex()]) {
            this.fillEllipsoid(world, bounds, 3, 1, 7, 4, 2, 7, false);
        }
        if (this.links.present[Direction2.WEST.getIndex()]) {
            this.fillEllipsoid(world, bounds, 0, 1, 3, 1, 2, 4, false);
        }
        if (this.links.present[Direction2.EAST.getIndex()]) {
            this.fillEllipsoid(world, bounds, 6, 1, 3, 7, 2, 4, false);
        }
        return true;
    }
}
