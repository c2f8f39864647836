/*
 * Builds a room that spans two grid nodes, clipped to a bounding box: the piece's own node covers
 * the half near z 0 and the node linked on its north covers the half toward z 15, across x 0 to 7.
 * Generation first checks a shared string key, then lays optional floors and ceilings, three wall
 * layers, short wall stubs and a central block of columns, and last carves doorways wherever a
 * node flags a neighbour. Each node's present flags pick openings and floors, and its children
 * links pick ceilings.
 */
package net;

import java.util.Random;

public class StructureRoom extends StructurePiece
{
    public StructureRoom() {
    }
    
    /**
     * Hands fixed values to StructurePiece along with the given direction and node links.
     */
    public StructureRoom(final Direction2 direction2, final TreeNode2 pieceLinks, final Random random) {
        super(1, direction2, pieceLinks, 1, 1, 2);
    }
    
    @Override
    public boolean generateInBounds(final World world2, final Random random, final BoundingBox boundingBox) {
        // Node of the second half; it is dereferenced further down without a check, so building
        // needs a north link to exist.
        final TreeNode2 children = this.links.children[Direction2.NORTH.getIndex()];
        final String stringKey = BoundedPiece.getStringKey();
        final TreeNode2 links = this.links;
        // A set key skips building and only reports the south opening
        if (stringKey != null) {
            return links.present[Direction2.SOUTH.getIndex()];
        }
        // Integer division makes floors appear only from level 25 up: level 24 gives 0 and is
        // skipped, 25 gives 1; a negative level such as -30 gives -1 and is skipped too.
        if (links.level / 25 > 0) {
            // Called once per half, with 8 for the north half and 0 for the own half, matching
            // where each half starts on z, each passing its own node's down flag.
            placeFloor(world2, boundingBox, 0, 8, children.present[Direction2.DOWN.getIndex()]);
            placeFloor(world2, boundingBox, 0, 0, links.present[Direction2.DOWN.getIndex()]);
        }
        // A ceiling slab at y 4 is laid over a half only when that half's node has no link upward,
        // leaving the space open to a piece above.
        if (links.children[Direction2.UP.getIndex()] == null) {
            fillArea(world2, boundingBox, 1, 4, 1, 6, 4, 7, StructurePiece.fillState);
        }
        if (children.children[Direction2.UP.getIndex()] == null) {
            fillArea(world2, boundingBox, 1, 4, 8, 6, 4, 14, StructurePiece.fillState);
        }
        // Walls are built in three layers around the rim x 0 to 7, z 0 to 15: y 1 and y 3 use the
        // wall state, y 2 between them uses the fill state.
        fillWithOutline(world2, boundingBox, 0, 3, 0, 0, 3, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 7, 3, 0, 7, 3, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 3, 0, 7, 3, 0, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 3, 15, 6, 3, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 0, 2, 0, 0, 2, 15, StructurePiece.fillState, StructurePiece.fillState, false);
        fillWithOutline(world2, boundingBox, 7, 2, 0, 7, 2, 15, StructurePiece.fillState, StructurePiece.fillState, false);
        fillWithOutline(world2, boundingBox, 1, 2, 0, 7, 2, 0, StructurePiece.fillState, StructurePiece.fillState, false);
        fillWithOutline(world2, boundingBox, 1, 2, 15, 6, 2, 15, StructurePiece.fillState, StructurePiece.fillState, false);
        fillWithOutline(world2, boundingBox, 0, 1, 0, 0, 1, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 7, 1, 0, 7, 1, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 1, 0, 7, 1, 0, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 1, 15, 6, 1, 15, StructurePiece.wallState, StructurePiece.wallState, false);
        // Short wall stubs along the inner side walls at z 1 to 2 and z 13 to 14, on the y 1 and y
        // 3 layers only.
        fillWithOutline(world2, boundingBox, 1, 1, 1, 1, 1, 2, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 6, 1, 1, 6, 1, 2, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 3, 1, 1, 3, 2, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 6, 3, 1, 6, 3, 2, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 1, 13, 1, 1, 14, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 6, 1, 13, 6, 1, 14, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 1, 3, 13, 1, 3, 14, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 6, 3, 13, 6, 3, 14, StructurePiece.wallState, StructurePiece.wallState, false);
        // Four columns at x 2 and 5, z 6 and 9, from y 1 to y 3, joined at y 2 by beams on every
        // side, form a block in the middle of the room.
        fillWithOutline(world2, boundingBox, 2, 1, 6, 2, 3, 6, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 5, 1, 6, 5, 3, 6, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 2, 1, 9, 2, 3, 9, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 5, 1, 9, 5, 3, 9, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 3, 2, 6, 4, 2, 6, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 3, 2, 9, 4, 2, 9, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 2, 2, 7, 2, 2, 8, StructurePiece.wallState, StructurePiece.wallState, false);
        fillWithOutline(world2, boundingBox, 5, 2, 7, 5, 2, 8, StructurePiece.wallState, StructurePiece.wallState, false);
        // Pillar blocks at y 2 just north and south of the central block, each capped by a wall
        // block at y 3.
        placeBlock(world2, StructurePiece.pillarState, 2, 2, 5, boundingBox);
        placeBlock(world2, StructurePiece.pillarState, 5, 2, 5, boundingBox);
        placeBlock(world2, StructurePiece.pillarState, 2, 2, 10, boundingBox);
        placeBlock(world2, StructurePiece.pillarState, 5, 2, 10, boundingBox);
        placeBlock(world2, StructurePiece.wallState, 2, 3, 5, boundingBox);
        placeBlock(world2, StructurePiece.wallState, 5, 3, 5, boundingBox);
        placeBlock(world2, StructurePiece.wallState, 2, 3, 10, boundingBox);
        placeBlock(world2, StructurePiece.wallState, 5, 3, 10, boundingBox);
        // Doorways are carved after all walls so that no later fill closes them again; each clears
        // a 2-wide, 2-high gap at y 1 to 2.
        if (links.present[Direction2.SOUTH.getIndex()]) {
            clearArea(world2, boundingBox, 3, 1, 0, 4, 2, 0, false);
        }
        // Side doorways of the first half sit at z 3 to 4.
        if (links.present[Direction2.EAST.getIndex()]) {
            clearArea(world2, boundingBox, 7, 1, 3, 7, 2, 4, false);
        }
        if (links.present[Direction2.WEST.getIndex()]) {
            clearArea(world2, boundingBox, 0, 1, 3, 0, 2, 4, false);
        }
        // The north node's flags set the far end wall's doorway and the side doorways of the
        // second half at z 11 to 12.
        if (children.present[Direction2.NORTH.getIndex()]) {
            clearArea(world2, boundingBox, 3, 1, 15, 4, 2, 15, false);
        }
        if (children.present[Direction2.WEST.getIndex()]) {
            clearArea(world2, boundingBox, 0, 1, 11, 0, 2, 12, false);
        }
        if (children.present[Direction2.EAST.getIndex()]) {
            clearArea(world2, boundingBox, 7, 1, 11, 7, 2, 12, false);
        }
        // Once the room is built the result is always true; only the early string-key path can
        // return false.
        return true;
    }
}
