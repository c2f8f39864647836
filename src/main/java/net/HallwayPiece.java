/*
 * Builds one 16-deep hallway section of a structure, clipped to a given bounding box. Generation
 * reads the piece's tree node, its north child and the up child of each. Together these nodes
 * decide which floors are laid, which roof areas are capped and where wall openings and ledges are
 * cut. The outer walls and central column are drawn in every case.
 */
package net;

import java.util.Random;

public class HallwayPiece extends StructurePiece {
   public HallwayPiece() {
   }

   public HallwayPiece(Direction2 facing, TreeNode2 node, Random random) {
      super(1, facing, node, 1, 2, 2);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      String flag = BoundedPiece.getStringKey();
      // The own node covers z 0 to 7 of the piece and the north node covers z 8 to 15, which is
      // why each later fill uses one of the two depth ranges.
      TreeNode2 north = this.links.children[Direction2.NORTH.getIndex()];
      TreeNode2 own = this.links;
      TreeNode2 northUpper = north.children[Direction2.UP.getIndex()];
      TreeNode2 ownUpper = own.children[Direction2.UP.getIndex()];

      try {
         if(flag == null) {
            // Integer division makes this true only for levels of 25 or more, since 24 / 25 is 0.
            // Only then are the floor segments at z 0 and z 8 filled, each driven by the down-link
            // flag of its own cell.
            if(this.links.level / 25 > 0) {
               this.fillWallSegment(world, box, 0, 8, north.present[Direction2.DOWN.getIndex()]);
               this.fillWallSegment(world, box, 0, 0, own.present[Direction2.DOWN.getIndex()]);
            }

            // close the roof where nothing is stacked above
            if(ownUpper.children[Direction2.UP.getIndex()] == null) {
               this.fillRegionWithBlock(world, box, 1, 8, 1, 6, 8, 7, WALL_BLOCK);
            }

            if(northUpper.children[Direction2.UP.getIndex()] == null) {
               this.fillRegionWithBlock(world, box, 1, 8, 8, 6, 8, 14, WALL_BLOCK);
            }
         }

         // outer walls, banded with the wall block
         for(int y = 1; y <= 7; ++y) {
            BlockState wall = ACCENT_BLOCK;
            // Row 2 always uses the wall block. Row 6 does so only when flag is null, so the
            // 7-high walls get two bands in that case and one band otherwise.
            if(y == 2 || flag == null && y == 6) {
               wall = WALL_BLOCK;
            }

            // The first two fills cover the side walls at x 0 and x 7 over the full depth. The
            // next two cover the end walls at z 0 and z 15, using only x 1 to 6 so the corners are
            // not filled twice.
            this.fillRegionTwoStates(world, box, 0, y, 0, 0, y, 15, wall, wall, false);
            this.fillRegionTwoStates(world, box, 7, y, 0, 7, y, 15, wall, wall, false);
            this.fillRegionTwoStates(world, box, 1, y, 0, 6, y, 0, wall, wall, false);
            this.fillRegionTwoStates(world, box, 1, y, 15, 6, y, 15, wall, wall, false);
         }

         // central column
         for(int y = 1; y <= 7; ++y) {
            BlockState core = FILLER_BLOCK;
            if(y == 2 || flag == null && y == 6) {
               core = ALT_BLOCK;
            }

            // A 2x2 pillar at x 3 to 4 and z 7 to 8, straddling the boundary between the two
            // cells.
            this.fillRegionTwoStates(world, box, 3, y, 7, 4, y, 8, core, core, false);
         }

         boolean southOpen = own.present[Direction2.SOUTH.getIndex()];
         // With a non-null flag no openings are cut, and the result is this node's south link
         // instead of true.
         if(flag != null) {
            return southOpen;
         }

         // openings towards connected neighbours
         if(southOpen) {
            // Ground-level openings are 2 wide and span y 1 to 2. The upper-level ones below use y
            // 5 to 6 instead.
            this.fillRegionFlagged(world, box, 3, 1, 0, 4, 2, 0, false);
         }

         if(own.present[Direction2.EAST.getIndex()]) {
            this.fillRegionFlagged(world, box, 7, 1, 3, 7, 2, 4, false);
         }

         if(own.present[Direction2.WEST.getIndex()]) {
            this.fillRegionFlagged(world, box, 0, 1, 3, 0, 2, 4, false);
         }

         if(north.present[Direction2.NORTH.getIndex()]) {
            this.fillRegionFlagged(world, box, 3, 1, 15, 4, 2, 15, false);
         }

         if(north.present[Direction2.WEST.getIndex()]) {
            this.fillRegionFlagged(world, box, 0, 1, 11, 0, 2, 12, false);
         }

         if(north.present[Direction2.EAST.getIndex()]) {
            this.fillRegionFlagged(world, box, 7, 1, 11, 7, 2, 12, false);
         }

         if(ownUpper.present[Direction2.SOUTH.getIndex()]) {
            this.fillRegionFlagged(world, box, 3, 5, 0, 4, 6, 0, false);
         }

         if(ownUpper.present[Direction2.EAST.getIndex()]) {
            this.fillRegionFlagged(world, box, 7, 5, 3, 7, 6, 4, false);
            // An upper east opening also gets a ledge at y 4 over x 5 to 6 and z 2 to 5, with
            // supports from y 1 to 3 at z 2 and z 5.
            this.fillRegionTwoStates(world, box, 5, 4, 2, 6, 4, 5, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 6, 1, 2, 6, 3, 2, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 6, 1, 5, 6, 3, 5, ACCENT_BLOCK, ACCENT_BLOCK, false);
         }

         if(ownUpper.present[Direction2.WEST.getIndex()]) {
            this.fillRegionFlagged(world, box, 0, 5, 3, 0, 6, 4, false);
            this.fillRegionTwoStates(world, box, 1, 4, 2, 2, 4, 5, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 1, 1, 2, 1, 3, 2, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 1, 1, 5, 1, 3, 5, ACCENT_BLOCK, ACCENT_BLOCK, false);
         }

         if(northUpper.present[Direction2.NORTH.getIndex()]) {
            this.fillRegionFlagged(world, box, 3, 5, 15, 4, 6, 15, false);
         }

         if(northUpper.present[Direction2.WEST.getIndex()]) {
            this.fillRegionFlagged(world, box, 0, 5, 11, 0, 6, 12, false);
            // This is the same ledge pattern as for the own cell, shifted into the north cell at z
            // 10 to 13.
            this.fillRegionTwoStates(world, box, 1, 4, 10, 2, 4, 13, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 1, 1, 10, 1, 3, 10, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 1, 1, 13, 1, 3, 13, ACCENT_BLOCK, ACCENT_BLOCK, false);
         }

         if(northUpper.present[Direction2.EAST.getIndex()]) {
            this.fillRegionFlagged(world, box, 7, 5, 11, 7, 6, 12, false);
            this.fillRegionTwoStates(world, box, 5, 4, 10, 6, 4, 13, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 6, 1, 10, 6, 3, 10, ACCENT_BLOCK, ACCENT_BLOCK, false);
            this.fillRegionTwoStates(world, box, 6, 1, 13, 6, 3, 13, ACCENT_BLOCK, ACCENT_BLOCK, false);
         }

         return true;
      } catch (WrappedReportException e) {
         // The helper returns the exception unchanged, so this rethrows the same instance.
         throw passThrough(e);
      }
   }

   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }
}
