/*
 * Builds a village house with an L-shaped footprint inside a 9 by 7 by 12 box: a front section
 * over x 0..8, z 0..4 and a wing over x 2..8, z 5..10. The static factory proposes a box beside a
 * given point, turns facing into that box, and returns null when the box is out of range or
 * overlaps an existing piece. generateInBounds first lifts the box to ground level, once. It then
 * carves air, lays floors, walls, stair roofs, windows, a door and a torch. Last it works over
 * every footprint column and spawns villagers. All coordinates are local to the box and pass
 * through the piece's own helpers together with the clip box argument.
 */
package net;

import java.util.List;
import java.util.Random;

public class LShapedHouse extends StructurePiece2 {

   public LShapedHouse() {
   }

   /**
    * Takes box and facing as given and checks neither; create runs the region and overlap checks
    * before it calls this.
    */
   public LShapedHouse(StartWell context, int depth, Random random, BoundingBox box, Direction2 facing) {
      super(context, depth);
      this.facing = facing;
      this.bounds = box;
   }

   /**
    * BoundingBox.adjacent gets zero offsets and a 9 by 7 by 12 size, oriented by facing. The
    * pieces list is only searched here, and the new piece is not added to it.
    */
   public static LShapedHouse create(StartWell context, List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
      BoundingBox box = BoundingBox.adjacent(x, y, z, 0, 0, 0, 9, 7, 12, facing);

      try {
         if(!isValidRegion(box)) {
            return null;
         }

         if(BoundedPiece.findIntersecting(pieces, box) != null) {
            return null;
         }
      } catch (WrappedReportException e) {
         // unwrap returns its argument unchanged, so this rethrows the same exception object.
         throw unwrap(e);
      }

      try {
         return new LShapedHouse(context, depth, random, box, facing);
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }
   }

   /**
    * Each path returns true, including the early return when no ground level is found.
    */
   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      // Align the piece with the surrounding ground level on first placement
      if(this.groundLevel < 0) {
         // A negative groundLevel means the ground level is not yet known. It is measured once,
         // and later calls skip the measuring and the move.
         this.groundLevel = this.getAverageGroundLevel(world, box);
         // When no ground level is found, nothing is placed and true is returned. groundLevel
         // stays negative, so the next call measures again.
         if(this.groundLevel < 0) {
            return true;
         }

         // Shifts the box so that its maxY becomes groundLevel + 6. For example, with groundLevel
         // 64 and maxY 66 the shift is 64 - 66 + 7 - 1 = 4, so maxY becomes 70 and local y 0 lands
         // on y 64.
         this.bounds.move(0, this.groundLevel - this.bounds.maxY + 7 - 1, 0);
      }

      // Clears both interiors to air before anything solid is laid, so leftover terrain inside the
      // house is removed.
      this.fillRegionTwoStates(world, box, 1, 1, 1, 7, 4, 4, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 1, 6, 8, 4, 10, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 0, 5, 8, 0, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 0, 1, 7, 0, 4, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 0, 0, 0, 3, 5, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 8, 0, 0, 8, 3, 10, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      // The front wall is cobblestone from y 0 to 2, but the plank fill two steps later overwrites
      // its y 2 row. Swapping those two calls would change the wall's top.
      this.fillRegionTwoStates(world, box, 1, 0, 0, 7, 2, 0, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 0, 5, 2, 1, 5, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 0, 6, 2, 3, 10, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 3, 0, 10, 7, 3, 10, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 2, 0, 7, 3, 0, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 2, 5, 2, 3, 5, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 4, 1, 8, 4, 1, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 4, 4, 3, 4, 4, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 5, 2, 8, 5, 3, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 0, 4, 2, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 0, 4, 3, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 8, 4, 2, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 8, 4, 3, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 8, 4, 4, box);

      // Offsets 3 and 2 give stairs that face opposite ways, one set for each slope of the front
      // roof, rotated to match the piece's facing.
      int frontStairsMeta = this.getMetadataWithOffset(Blocks3.oakStairs, 3);
      int backStairsMeta = this.getMetadataWithOffset(Blocks3.oakStairs, 2);

      // Stair roof over the front section, leaving a gap where the side wing joins
      for(int row = -1; row <= 2; ++row) {
         for(int x = 0; x <= 8; ++x) {
            this.placeBlock(world, Blocks3.oakStairs.getStateFromMeta(frontStairsMeta), x, 4 + row, row, box);
            // Front stairs rise from z -1 to z 2, and back stairs go down from z 6 to z 3. Traced
            // per row, back stairs appear at x <= 1 for row -1, at x <= 3 for row 0, at every x
            // except 5 for row 1, and at every x for row 2. This leaves the opening where the wing
            // roof meets the front roof.
            if((row > -1 || x <= 1) && (row > 0 || x <= 3) && (row > 1 || x <= 4 || x >= 6)) {
               this.placeBlock(world, Blocks3.oakStairs.getStateFromMeta(backStairsMeta), x, 4 + row, 5 - row, box);
            }
         }
      }

      this.fillRegionTwoStates(world, box, 3, 4, 5, 3, 4, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 7, 4, 2, 7, 4, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 5, 4, 4, 5, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 5, 4, 6, 5, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 6, 3, 5, 6, 10, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);

      // Stair roof over the side wing
      int leftStairsMeta = this.getMetadataWithOffset(Blocks3.oakStairs, 0);

      // For x from 4 down to 1, a plank sits at (x, 2 + x, 7 - x) and stairs run from z = 8 - x to
      // z 10. With x = 4 that gives a plank at (4, 6, 3) and stairs over z 4..10 at y 6. With x =
      // 1 it gives a plank at (1, 3, 6) and stairs over z 7..10 at y 3.
      for(int x = 4; x >= 1; --x) {
         this.placeBlock(world, Blocks3.planks.getDefaultState(), x, 2 + x, 7 - x, box);

         for(int z = 8 - x; z <= 10; ++z) {
            this.placeBlock(world, Blocks3.oakStairs.getStateFromMeta(leftStairsMeta), x, 2 + x, z, box);
         }
      }

      int rightStairsMeta = this.getMetadataWithOffset(Blocks3.oakStairs, 1);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 6, 6, 3, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 7, 5, 4, box);
      this.placeBlock(world, Blocks3.oakStairs.getStateFromMeta(rightStairsMeta), 6, 6, 4, box);

      // The mirror slope of the wing: y = 12 - x gives heights 6, 5 and 4 for x = 6, 7 and 8, each
      // running over z 5..10.
      for(int x = 6; x <= 8; ++x) {
         for(int z = 5; z <= 10; ++z) {
            this.placeBlock(world, Blocks3.oakStairs.getStateFromMeta(rightStairsMeta), x, 12 - x, z, box);
         }
      }

      this.placeBlock(world, Blocks3.log.getDefaultState(), 0, 2, 1, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 0, 2, 4, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 2, 2, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 2, 3, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 4, 2, 0, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 5, 2, 0, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 6, 2, 0, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 8, 2, 1, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 8, 2, 2, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 8, 2, 3, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 8, 2, 4, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 8, 2, 5, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 8, 2, 6, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 8, 2, 7, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 8, 2, 8, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 8, 2, 9, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 2, 2, 6, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 2, 7, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 2, 8, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 2, 2, 9, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 4, 4, 10, box);
      this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 5, 4, 10, box);
      this.placeBlock(world, Blocks3.log.getDefaultState(), 6, 4, 10, box);
      this.placeBlock(world, Blocks3.planks.getDefaultState(), 5, 5, 10, box);
      // Opens a two-high doorway at x 2 in the front wall before the door and the torch above it
      // are placed.
      this.placeBlock(world, Blocks3.air.getDefaultState(), 2, 1, 0, box);
      this.placeBlock(world, Blocks3.air.getDefaultState(), 2, 2, 0, box);
      this.placeBlock(world, Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, this.facing), 2, 3, 1, box);
      // The door's horizontal direction is the stairs-style metadata offset 1 for oakDoor, turned
      // into a Direction2 by horizontal index.
      this.placeFacingBlock(world, box, random, 2, 1, 0, Direction2.fromHorizontalIndex(this.getMetadataWithOffset(Blocks3.oakDoor, 1)));
      // Clears a 3 by 3 space at z -1 in front of the doorway, outside the box's local z range.
      this.fillRegionTwoStates(world, box, 1, 0, -1, 3, 2, -1, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);

      // Step in front of the door when the ground drops away
      if(this.getBlockAt(world, 2, 0, -1, box).getBlock().getMaterial() == Material3.air && this.getBlockAt(world, 2, -1, -1, box).getBlock().getMaterial() != Material3.air) {
         // Uses the same offset 3 as the front roof stairs, so the step is rotated like the front
         // slope.
         this.placeBlock(world, Blocks3.stoneStairs.getStateFromMeta(this.getMetadataWithOffset(Blocks3.stoneStairs, 3)), 2, 0, -1, box);
      }

      // Covers all 45 front-section columns (x 0..8, z 0..4). It calls fillColumnUp from local y 7
      // and fillColumnDown with cobblestone from y -1, just below the floor.
      for(int z = 0; z < 5; ++z) {
         for(int x = 0; x < 9; ++x) {
            this.fillColumnUp(world, x, 7, z, box);
            this.fillColumnDown(world, Blocks3.cobblestone.getDefaultState(), x, -1, z, box);
         }
      }

      // Covers the 42 wing columns (x 2..8, z 5..10). Starting at z 5 avoids repeating the front
      // rows. Skipping x 0..1 leaves the cut-out corner of the L untouched.
      for(int z = 5; z < 11; ++z) {
         for(int x = 2; x < 9; ++x) {
            this.fillColumnUp(world, x, 7, z, box);
            this.fillColumnDown(world, Blocks3.cobblestone.getDefaultState(), x, -1, z, box);
         }
      }

      // Runs after every block is placed.
      this.spawnVillagers(world, box, 4, 1, 2, 2);
      return true;
   }

   /**
    * Returns the same instance. Both catch blocks in create rely on this, so callers see the
    * exception that was thrown.
    */
   private static WrappedReportException unwrap(WrappedReportException e) {
      return e;
   }
}
