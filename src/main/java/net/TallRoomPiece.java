/*
 * Builds a 7 by 9 by 7 room: createPiece returns null when the box fails isValidBounds or overlaps
 * a listed piece, addChildren extends in three directions passing false where the other rooms pass
 * true, and generateInBounds draws a floor, L-shaped corner walls, fenced openings and support
 * columns. Nothing is placed above the walls, so the cleared space up to y 7 stays open.
 */
package net;

import java.util.List;
import java.util.Random;

public class TallRoomPiece extends StructureComponent {

   public TallRoomPiece() {}

   public TallRoomPiece(int componentType, Random random, BoundingBox bounds, Direction2 facing) {
      super(componentType);
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   public void addChildren(BoundedPiece start, List pieces, Random random) {
      // Throws ClassCastException unless start is a MansionStart; 2 and 0 repeat the magnitudes of
      // createPiece's offsets.
      MansionStart startPiece = (MansionStart)start;
      extendEastOrWest(startPiece, pieces, random, 2, 0, false);
      extendNorth(startPiece, pieces, random, 0, 2, false);
      extendSouth(startPiece, pieces, random, 0, 2, false);
   }

   public static TallRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int componentType) {
      // Size 7, 9, 7 covers local x 0..6 and z 0..6; drawing reaches y 7 at most.
      BoundingBox box = BoundingBox.adjacent(x, y, z, -2, 0, 0, 7, 9, 7, facing);
      return !isValidBounds(box)?null:(BoundedPiece.findIntersecting(pieces, box) != null?null:new TallRoomPiece(componentType, random, box, facing));
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      this.fillRegionTwoStates(world, box, 0, 0, 0, 6, 1, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Clears y 2..7 before the walls so it does not erase them.
      this.fillRegionTwoStates(world, box, 0, 2, 0, 6, 7, 6, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      // Each corner gets an L of wall, y 2..6; for (0, 0) that is x 0..1 at z 0 plus z 0..1 at x
      // 0.
      this.fillRegionTwoStates(world, box, 0, 2, 0, 1, 6, 0, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 6, 1, 6, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 2, 0, 6, 6, 0, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 2, 6, 6, 6, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 0, 0, 6, 1, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 5, 0, 6, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 2, 0, 6, 6, 1, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 2, 5, 6, 6, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // On each face cells 2..4 get a wall lintel at y 6 over a fence at y 5, leaving a 3-wide
      // opening at y 2..4.
      this.fillRegionTwoStates(world, box, 2, 6, 0, 4, 6, 0, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 5, 0, 4, 5, 0, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 6, 6, 4, 6, 6, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 5, 6, 4, 5, 6, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 6, 2, 0, 6, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 5, 2, 0, 5, 4, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 6, 2, 6, 6, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 5, 2, 6, 5, 4, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);

      // 49 columns, one under each footprint cell, from local y -1.
      for(int x = 0; x <= 6; ++x) {
         for(int z = 0; z <= 6; ++z) {
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), x, -1, z, box);
         }
      }

      // Returns true on every call.
      return true;
   }
}
