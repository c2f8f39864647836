/*
 * Builds a larger room over local coordinates 0..15: a floor-state top at y = 8, outer walls with
 * openings on three sides, a central pillar with a core block and decorated corners, and low walls
 * and beams around it. Later fills overwrite earlier ones, so the order of the calls shapes the
 * result. A null BoundedPiece key enables the outer wall rows and the decorations and makes the
 * result true; the rest is placed for any key.
 */
package net;

import java.util.Random;

public class MansionSquareRoom
        extends StructurePiece {
    public MansionSquareRoom() {
    }

    public MansionSquareRoom(Direction2 direction, TreeNode2 treeNode, Random random) {
        super(1, direction, treeNode, 2, 2, 2);
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox boundingBox) {
        this.fillWithState(world, boundingBox, 1, 8, 0, 14, 8, 14, floorState);
        int l = 7;
        BlockState blockState = wallState;

        // This y = 7 ring is placed before the key is read, so it appears for any key.
        this.fillRegionTwoStates(world, boundingBox, 0, l, 0, 0, l, 15, blockState, blockState, false);
        String key = BoundedPiece.getStringKey();
        this.fillRegionTwoStates(world, boundingBox, 15, l, 0, 15, l, 15, blockState, blockState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, l, 0, 15, l, 0, blockState, blockState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, l, 15, 14, l, 15, blockState, blockState, false);
        // m runs over y 1..6; rows 2 and 6 use floor state and the others wall state, giving two
        // bands in each wall.
        for (int m = 1; key == null && m <= 6; ++m) {
            blockState = m == 2 || m == 6 ? floorState : wallState;

            // x is only 0 or 15; on those walls z 2..5 and 10..13 stay unfilled, leaving two
            // 4-wide openings per side.
            for (int x = 0; x <= 15; x += 15) {
                this.fillRegionTwoStates(world, boundingBox, x, m, 0, x, m, 1, blockState, blockState, false);
                this.fillRegionTwoStates(world, boundingBox, x, m, 6, x, m, 9, blockState, blockState, false);
                this.fillRegionTwoStates(world, boundingBox, x, m, 14, x, m, 15, blockState, blockState, false);
            }
            // The z = 0 wall has matching gaps at x 2..5 and 10..13, while z = 15 is filled across
            // x 1..14 with no gap.
            this.fillRegionTwoStates(world, boundingBox, 1, m, 0, 1, m, 0, blockState, blockState, false);
            this.fillRegionTwoStates(world, boundingBox, 6, m, 0, 9, m, 0, blockState, blockState, false);
            this.fillRegionTwoStates(world, boundingBox, 14, m, 0, 14, m, 0, blockState, blockState, false);
            this.fillRegionTwoStates(world, boundingBox, 1, m, 15, 14, m, 15, blockState, blockState, false);
        }
        // The core block fill on the next line lands inside this pillar over x and z 7..8 and y
        // 4..5, replacing its middle, so it must follow.
        this.fillRegionTwoStates(world, boundingBox, 6, 3, 6, 9, 6, 9, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 7, 4, 7, 8, 5, 8, Blocks2.CENTER_BLOCK.getDefaultState(), Blocks2.CENTER_BLOCK.getDefaultState(), false);
        // n is 3 or 6 and o is 6 or 9, so decorState goes on the eight corner blocks of the pillar
        // at y 3 and y 6.
        for (int n = 3; key == null && n <= 6; n += 3) {
            for (int o = 6; key == null && o <= 9; o += 3) {
                this.setBlockState(world, decorState, o, n, 6, boundingBox);
                this.setBlockState(world, decorState, o, n, 9, boundingBox);
            }
        }
        // Two-high wall posts beside each pillar face at y 1..2, followed by corner columns over y
        // 2..6 one block diagonally out from the pillar.
        this.fillRegionTwoStates(world, boundingBox, 5, 1, 6, 5, 2, 6, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 5, 1, 9, 5, 2, 9, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 1, 6, 10, 2, 6, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 1, 9, 10, 2, 9, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 6, 1, 5, 6, 2, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 9, 1, 5, 9, 2, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 6, 1, 10, 6, 2, 10, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 9, 1, 10, 9, 2, 10, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 5, 2, 5, 5, 6, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 5, 2, 10, 5, 6, 10, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 2, 5, 10, 6, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 2, 10, 10, 6, 10, wallState, wallState, false);
        // Beams at y = 7 along x = 5, x = 10, z = 5 and z = 10, each broken over 7..8 where it
        // would cross the pillar's span.
        this.fillRegionTwoStates(world, boundingBox, 5, 7, 1, 5, 7, 6, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 7, 1, 10, 7, 6, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 5, 7, 9, 5, 7, 14, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 10, 7, 9, 10, 7, 14, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 7, 5, 6, 7, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 7, 10, 6, 7, 10, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 9, 7, 5, 14, 7, 5, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 9, 7, 10, 14, 7, 10, wallState, wallState, false);
        // L-shaped wall pieces at y = 1 in the four inner corners, e.g. x = 2 over z 2..3 plus the
        // single block at (3, 1, 2).
        this.fillRegionTwoStates(world, boundingBox, 2, 1, 2, 2, 1, 3, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 3, 1, 2, 3, 1, 2, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 13, 1, 2, 13, 1, 3, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 12, 1, 2, 12, 1, 2, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 2, 1, 12, 2, 1, 13, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 3, 1, 13, 3, 1, 13, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 13, 1, 12, 13, 1, 13, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 12, 1, 13, 12, 1, 13, wallState, wallState, false);
        if (key == null) {
            return true;
        }
        return false;
    }
}
