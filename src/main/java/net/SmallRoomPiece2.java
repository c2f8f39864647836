/*
 * Builds a 5 by 7 by 5 room: createPiece drops the box when invalid or overlapping, addChildren
 * extends east or west, north and south, and generateInBounds lays a floor, corner pillars, a roof
 * and support columns.
 */
package net;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece2 extends StructureComponent {

   public SmallRoomPiece2() {}

   public SmallRoomPiece2(int componentType, Random random, BoundingBox bounds, Direction2 facing) {
      super(componentType);
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   public void addChildren(BoundedPiece start, List pieces, Random random) {
      // Throws ClassCastException unless start is a MansionStart; 1 and 0 repeat the magnitudes of
      // createPiece's offsets.
      MansionStart startPiece = (MansionStart)start;
      extendEastOrWest(startPiece, pieces, random, 1, 0, true);
      extendNorth(startPiece, pieces, random, 0, 1, true);
      extendSouth(startPiece, pieces, random, 0, 1, true);
   }

   public static SmallRoomPiece2 createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int componentType) {
      // Size 5, 7, 5 matches the local range x 0..4, y 0..6, z 0..4 used when drawing.
      BoundingBox box = BoundingBox.adjacent(x, y, z, -1, 0, 0, 5, 7, 5, facing);
      return !isValidBounds(box)?null:(BoundedPiece.findIntersecting(pieces, box) != null?null:new SmallRoomPiece2(componentType, random, box, facing));
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      this.fillRegionTwoStates(world, box, 0, 0, 0, 4, 1, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Clears y 2..5 before the pillars go in; only the four corners are refilled, so each side
      // stays open between them.
      this.fillRegionTwoStates(world, box, 0, 2, 0, 4, 5, 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 0, 0, 5, 0, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 2, 0, 4, 5, 0, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 4, 0, 5, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 2, 4, 4, 5, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 6, 0, 4, 6, 4, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);

      // One column from local y -1 under each of the 25 footprint cells.
      for(int x = 0; x <= 4; ++x) {
         for(int z = 0; z <= 4; ++z) {
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), x, -1, z, box);
         }
      }

      // Returns true on every call.
      return true;
   }
}
