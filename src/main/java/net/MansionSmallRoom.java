/*
 * Builds a single-level room with an optional top, randomly placed accent columns inside, and an
 * outer wall of wall, pillar and wall rows, opened on the south when links reports a south
 * connection. A null BoundedPiece key enables the columns and makes the result true; the walls and
 * the south opening are placed for any key.
 */
package net;

import java.util.Random;

public class MansionSmallRoom
        extends StructurePiece {
    public MansionSmallRoom() {
    }

    public MansionSmallRoom(Direction2 direction, TreeNode2 treeNode, Random random) {
        super(1, direction, treeNode, 1, 1, 1);
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox boundingBox) {
        String key = BoundedPiece.getStringKey();
        TreeNode2 treeNode2 = this.links;

        if (key == null) {
            if (treeNode2.level / 25 > 0) {
                this.fillRegion(world, boundingBox, 0, 0, this.links.present[Direction2.DOWN.index()]);
            }
            treeNode2 = this.links.children[Direction2.UP.index()];
        }
        // A top at y = 4 over x and z 1..6 is added only when no node sits above.
        if (treeNode2 == null) {
            this.fillWithState(world, boundingBox, 1, 4, 1, 6, 4, 6, floorState);
        }
        for (int i = 1; key == null && i <= 6; ++i) {
            for (int j = 1; key == null && j <= 6; ++j) {
                // Each of the 36 interior cells is skipped with chance 1 in 3; a kept cell draws a
                // second value, so the number of random draws depends on earlier results.
                if (random.nextInt(3) == 0) continue;
                // k is 2 with chance 1 in 4, giving a column over y 2..3, and otherwise 3, giving
                // one block at y 3.
                int k = 2 + (random.nextInt(4) == 0 ? 0 : 1);
                this.fillRegionTwoStates(world, boundingBox, i, k, j, i, 3, j, Blocks2.ACCENT_BLOCK.getStateFromMeta(1), Blocks2.ACCENT_BLOCK.getStateFromMeta(1), false);
            }
        }
        this.fillRegionTwoStates(world, boundingBox, 0, 1, 0, 0, 1, 7, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 7, 1, 0, 7, 1, 7, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 1, 0, 6, 1, 0, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 1, 7, 6, 1, 7, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 0, 2, 0, 0, 2, 7, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 7, 2, 0, 7, 2, 7, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 2, 0, 6, 2, 0, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 2, 7, 6, 2, 7, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 0, 3, 0, 0, 3, 7, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 7, 3, 0, 7, 3, 7, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 3, 0, 6, 3, 0, wallState, wallState, false);
        this.fillRegionTwoStates(world, boundingBox, 1, 3, 7, 6, 3, 7, wallState, wallState, false);
        // Pillar blocks at the middle two cells of each side over y 1..2, drawn after the rings so
        // they replace those wall blocks.
        this.fillRegionTwoStates(world, boundingBox, 0, 1, 3, 0, 2, 4, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 7, 1, 3, 7, 2, 4, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 3, 1, 0, 4, 2, 0, pillarState, pillarState, false);
        this.fillRegionTwoStates(world, boundingBox, 3, 1, 7, 4, 2, 7, pillarState, pillarState, false);
        // Air over the same x 3..4 cells on the z = 0 side, so it must come after the pillars it
        // removes.
        if (this.links.present[Direction2.SOUTH.index()]) {
            this.fillWithAir(world, boundingBox, 3, 1, 0, 4, 2, 0, false);
        }
        if (key == null) {
            return true;
        }
        return false;
    }
}
