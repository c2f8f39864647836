/*
 * Builds a two-storey room over two horizontally linked tree cells, this.links and its east child,
 * plus the cell above each one. The west half spans x 0–7 and the east half x 8–15, with depth z
 * 0–7. The perimeter walls are filled layer by layer, then fixed interior pillars, ledges and
 * decor are placed. Last, each present flag on the four cells selects a wall region that is passed
 * to fillRegionOptional. When BoundedPiece supplies a string key, the level-dependent openings,
 * the y=8 floors, the layer-6 band and the flag-driven regions are skipped, and the method returns
 * the south flag of links; otherwise it returns true.
 */
package net;

import java.util.Random;

public class RoomPiece2 extends StructurePiece {

   public RoomPiece2() {}

   public RoomPiece2(Direction2 type, TreeNode2 node, Random rand) {
      super(1, type, node, 2, 2, 1);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox boundingBox) {
      // Precondition: links has an east child, and both links and that child have an up child;
      // otherwise the dereferences below throw NullPointerException.
      TreeNode2 node = this.links.children[Direction2.EAST.getIndex()];
      TreeNode2 node2 = this.links;
      String flowKey = BoundedPiece.getStringKey();
      TreeNode2 node3 = node2.children[Direction2.UP.getIndex()];
      TreeNode2 node4 = node.children[Direction2.UP.getIndex()];
      if(flowKey == null) {
         // This is integer division, so levels 0–24 give 0 and skip these openings, while level 25
         // gives 1 and places them.
         if(this.links.level / 25 > 0) {
            // The east half uses x 8 and the west half x 0, each taking its own cell's DOWN flag.
            this.placeOpening(world, boundingBox, 8, 0, node.present[Direction2.DOWN.getIndex()]);
            this.placeOpening(world, boundingBox, 0, 0, node2.present[Direction2.DOWN.getIndex()]);
         }

         // A y=8 floor is laid over a half only when its upper cell has nothing above it: x 1–7
         // for the west half, x 8–14 for the east.
         if(node3.children[Direction2.UP.getIndex()] == null) {
            this.fillRegionWithState(world, boundingBox, 1, 8, 1, 7, 8, 6, FLOOR_STATE);
         }

         if(node4.children[Direction2.UP.getIndex()] == null) {
            this.fillRegionWithState(world, boundingBox, 8, 8, 1, 14, 8, 6, FLOOR_STATE);
         }
      }

      for(int layer = 1; layer <= 7; ++layer) {
         BlockState state = WALL_STATE;
         // Layer 2 always uses FLOOR_STATE, and layer 6 does so only without a flow key. With a
         // key present, layer 6 stays WALL_STATE.
         if(layer == 2 || (flowKey == null && layer == 6)) {
            state = FLOOR_STATE;
         }

         // The x=0 and x=15 walls run the full depth. The south row z=0 covers x 1–15, rewriting
         // the x=15 corner, and the north row z=7 covers x 1–14.
         this.fillRegionTwoStates(world, boundingBox, 0, layer, 0, 0, layer, 7, state, state, false);
         this.fillRegionTwoStates(world, boundingBox, 15, layer, 0, 15, layer, 7, state, state, false);
         this.fillRegionTwoStates(world, boundingBox, 1, layer, 0, 15, layer, 0, state, state, false);
         this.fillRegionTwoStates(world, boundingBox, 1, layer, 7, 14, layer, 7, state, state, false);
      }

      // The interior pillars mirror each other across the centre via x to 15−x: x 2 pairs with 13,
      // x 3–4 with 11–12, and x 5 with 10.
      this.fillRegionTwoStates(world, boundingBox, 2, 1, 3, 2, 7, 4, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 3, 1, 2, 4, 7, 2, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 3, 1, 5, 4, 7, 5, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 13, 1, 3, 13, 7, 4, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 11, 1, 2, 12, 7, 2, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 11, 1, 5, 12, 7, 5, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 5, 1, 3, 5, 3, 4, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 10, 1, 3, 10, 3, 4, WALL_STATE, WALL_STATE, false);
      // A y=7 slab bridges x 5–10 over the centre. Columns from y 5 hold up its corners, and
      // single blocks sit at x 6 and 9 on y 6.
      this.fillRegionTwoStates(world, boundingBox, 5, 7, 2, 10, 7, 5, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 5, 5, 2, 5, 7, 2, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 10, 5, 2, 10, 7, 2, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 5, 5, 5, 5, 7, 5, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 10, 5, 5, 10, 7, 5, WALL_STATE, WALL_STATE, false);
      this.placeBlock(world, WALL_STATE, 6, 6, 2, boundingBox);
      this.placeBlock(world, WALL_STATE, 9, 6, 2, boundingBox);
      this.placeBlock(world, WALL_STATE, 6, 6, 5, boundingBox);
      this.placeBlock(world, WALL_STATE, 9, 6, 5, boundingBox);
      // Ledges at y=4 join the short x=5 and x=10 pillars (y 1–3) toward the middle. DECOR_STATE
      // marks the four corner points at that same height.
      this.fillRegionTwoStates(world, boundingBox, 5, 4, 3, 6, 4, 4, WALL_STATE, WALL_STATE, false);
      this.fillRegionTwoStates(world, boundingBox, 9, 4, 3, 10, 4, 4, WALL_STATE, WALL_STATE, false);
      this.placeBlock(world, DECOR_STATE, 5, 4, 2, boundingBox);
      this.placeBlock(world, DECOR_STATE, 5, 4, 5, boundingBox);
      this.placeBlock(world, DECOR_STATE, 10, 4, 2, boundingBox);
      this.placeBlock(world, DECOR_STATE, 10, 4, 5, boundingBox);
      boolean southOpen = node2.present[Direction2.SOUTH.getIndex()];
      // With a flow key present, the flag-driven regions are skipped and the south flag replaces
      // the usual true result.
      if(flowKey != null) {
         return southOpen;
      }

      // Ground-storey regions sit at y 1–2. links supplies its south, north and west walls, and
      // the east cell supplies its south, north and east walls. No region is chosen for the shared
      // middle.
      if(southOpen) {
         this.fillRegionOptional(world, boundingBox, 3, 1, 0, 4, 2, 0, false);
      }

      if(node2.present[Direction2.NORTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 3, 1, 7, 4, 2, 7, false);
      }

      if(node2.present[Direction2.WEST.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 0, 1, 3, 0, 2, 4, false);
      }

      if(node.present[Direction2.SOUTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 11, 1, 0, 12, 2, 0, false);
      }

      if(node.present[Direction2.NORTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 11, 1, 7, 12, 2, 7, false);
      }

      if(node.present[Direction2.EAST.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 15, 1, 3, 15, 2, 4, false);
      }

      // Upper-storey regions repeat the same pattern at y 5–6, using the up cells' flags.
      if(node3.present[Direction2.SOUTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 3, 5, 0, 4, 6, 0, false);
      }

      if(node3.present[Direction2.NORTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 3, 5, 7, 4, 6, 7, false);
      }

      if(node3.present[Direction2.WEST.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 0, 5, 3, 0, 6, 4, false);
      }

      if(node4.present[Direction2.SOUTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 11, 5, 0, 12, 6, 0, false);
      }

      if(node4.present[Direction2.NORTH.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 11, 5, 7, 12, 6, 7, false);
      }

      if(node4.present[Direction2.EAST.getIndex()]) {
         this.fillRegionOptional(world, boundingBox, 15, 5, 3, 15, 6, 4, false);
      }

      return true;
   }
}
