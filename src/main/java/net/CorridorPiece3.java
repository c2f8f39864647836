/*
 * Builds a descending stone staircase piece for a generated structure. create sizes and orients
 * the box, and rejects it when canGoDeeper fails or when it overlaps a piece already placed. The
 * constructor records the facing, the box and a randomly chosen entrance door. generateInBounds
 * refuses to build over liquid, hollows the box and places the entrance and exit. It then lays six
 * stair steps, each one block lower and one block further in.
 */
package net;

import java.util.List;
import java.util.Random;

public class CorridorPiece3 extends StructurePiece {
   public CorridorPiece3() {
   }

   public CorridorPiece3(int type, Random random, BoundingBox box, Direction2 facing) {
      super(type);
      this.facing = facing;
      this.doorType = this.pickEntranceType(random);
      this.bounds = box;
   }

   @Override
   public void addChildren(BoundedPiece parent, List components, Random random) {
      // Casts parent to ComponentGroup2, so any other BoundedPiece type throws ClassCastException
      // before a child is added.
      this.addNextComponent((ComponentGroup2)parent, components, random, 1, 1);
   }

   public static CorridorPiece3 create(List components, Random random, int x, int y, int z, Direction2 facing, int type) {
      BoundingBox box = BoundingBox.createOriented(x, y, z, -1, -7, 0, 5, 11, 8, facing);

      try {
         // Null means this spot cannot hold the piece: canGoDeeper rejects the box, or the box
         // overlaps a piece already in components.
         return !canGoDeeper(box) ? null : (BoundedPiece.findIntersecting(components, box) != null ? null : new CorridorPiece3(type, random, box, facing));
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox area) {
      String key = BoundedPiece.getStringKey();
      int meta;

      prepare: {
         try {
            boolean liquid = this.hasLiquidInBounds(world, area);
            meta = liquid ? 1 : 0;
            if (key != null) {
               break prepare;
            }

            if (liquid) {
               // False tells the caller that nothing was built because the area contains liquid.
               return false;
            }
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }

         this.randomFillRegion(world, area, 0, 0, 0, 4, 10, 7, true, random, ModulePieceFactory.getLock());
         this.placeDoor(world, random, area, this.doorType, 1, 7, 0);
         // The exit at y 1 sits six blocks below the entrance at y 7, which matches the total drop
         // of the stairs.
         this.placeDoor(world, random, area, PieceType.OPENING, 1, 1, 7);
         // The stair meta is rotated once for this facing, so one value serves all 18 stair
         // blocks.
         meta = this.getRotatedMeta(Blocks2.stoneStairs, 2);
      }

      int step = 0;

      while(true) {
         try {
            // Each step lays stairs across x 1..3, one block lower and one block further in: step
            // 0 is at y 6, z 1, and step 5 is at y 1, z 6.
            if (step < 6) {
               this.placeBlock(world, Blocks2.stoneStairs.getStateFromMeta(meta), 1, 6 - step, 1 + step, area);
               this.placeBlock(world, Blocks2.stoneStairs.getStateFromMeta(meta), 2, 6 - step, 1 + step, area);
               this.placeBlock(world, Blocks2.stoneStairs.getStateFromMeta(meta), 3, 6 - step, 1 + step, area);
               if (key != null) {
                  this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 5 - step, 1 + step, area);
               } else if (step < 5) {
                  // Stone brick fills the block under each stair. Step 5 is at y 1, directly above
                  // the shell's bottom layer, so it gets none.
                  this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 5 - step, 1 + step, area);
                  this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 2, 5 - step, 1 + step, area);
                  this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 5 - step, 1 + step, area);
               }
            } else {
               if (key == null) {
                  return true;
               }

               this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 5 - step, 1 + step, area);
               this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 2, 5 - step, 1 + step, area);
               this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 5 - step, 1 + step, area);
            }
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }

         ++step;
      }
   }

   /**
    * Returns the exception unchanged, so each caller throws the original.
    */
   private static WrappedReportException unwrap(WrappedReportException e) {
      return e;
   }
}
