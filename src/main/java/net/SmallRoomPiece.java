/*
 * Creates and draws a fixed 5-by-19 brick span with raised edges and railing posts. createPiece
 * orients the box from a start point and direction and returns the piece only if that box is valid
 * and free. addChildren then extends the parent structure sideways. generateInBounds draws
 * everything in local coordinates inside the oriented box.
 */
package net;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece extends StructureComponent {
   public SmallRoomPiece() {
   }

   public SmallRoomPiece(int depth, Random random, BoundingBox bounds, Direction2 facing) {
      super(depth);
      // Keeps the same direction that createPiece oriented the box with.
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   public void addChildren(BoundedPiece parent, List pieces, Random random) {
      // The cast throws ClassCastException unless the parent is a MansionStart.
      MansionStart mansionstart = (MansionStart)parent;
      this.extendEastOrWest(mansionstart, pieces, random, 1, 3, false);
   }

   public static SmallRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
      BoundingBox boundingbox = BoundingBox.orientBox(x, y, z, -1, -3, 0, 5, 10, 19, direction);
      // Returns null when the box is invalid or overlaps an existing piece, so callers must handle
      // a missing piece.
      return isValidBounds(boundingbox) && BoundedPiece.findIntersecting(pieces, boundingbox) == null ? new SmallRoomPiece(depth, random, boundingbox, direction) : null;
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      // Main slab: x 0 to 4, layers 3 and 4, along the full z length of 0 to 18.
      this.fillRegionTwoStates(world, box, 0, 3, 0, 4, 4, 18, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      // Clears the three layers above the slab between the edge curbs, which the next two lines
      // place at x = 0 and x = 4.
      this.fillRegionTwoStates(world, box, 1, 5, 0, 3, 7, 18, Blocks3.AIR.getDefaultState(), Blocks3.AIR.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 5, 0, 0, 5, 18, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 5, 0, 4, 5, 18, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      // Thicker brick under the two ends only, at z 0 to 5 and z 13 to 18, leaving the middle
      // thinner.
      this.fillRegionTwoStates(world, box, 0, 2, 0, 4, 2, 5, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 13, 4, 2, 18, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 0, 0, 4, 1, 3, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 0, 15, 4, 1, 18, Blocks3.BRICK.getDefaultState(), Blocks3.BRICK.getDefaultState(), false);

      int j;
      // Adds a layer at y = -1 under the three end rows: j = 0, 1 and 2 give z 0 to 2 and, through
      // 18 - j, z 18, 17 and 16.
      for(int i = 0; i <= 4; ++i) {
         for(j = 0; j <= 2; ++j) {
            this.placeBlock(world, Blocks3.BRICK.getDefaultState(), i, -1, j, box);
            this.placeBlock(world, Blocks3.BRICK.getDefaultState(), i, -1, 18 - j, box);
         }
      }

      // Railing posts stand on both sides at z 1, 4, 14 and 17. The outer posts run from y 1 to 4
      // and the inner ones from y 3 to 4.
      this.fillRegionTwoStates(world, box, 0, 1, 1, 0, 4, 1, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 3, 4, 0, 4, 4, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 3, 14, 0, 4, 14, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 1, 17, 0, 4, 17, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 1, 1, 4, 4, 1, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 3, 4, 4, 4, 4, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 3, 14, 4, 4, 14, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 1, 17, 4, 4, 17, Blocks3.RAILING.getDefaultState(), Blocks3.RAILING.getDefaultState(), false);
      // Always reports success, with no surroundings check.
      return true;
   }
}
