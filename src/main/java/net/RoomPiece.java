/*
 * Defines a narrow, stepped structure piece: a static factory sizes a box from a facing and
 * rejects it if it overlaps an existing piece. addChildren asks StructurePieceRegistry to continue
 * the structure just past one face, and generateInBounds fills blocks inside the given clipping
 * box. The facing and bounds set by the constructor drive both of those later calls, and no extra
 * data is written to or read from tags.
 */
package net;

import java.util.List;
import java.util.Random;

public class RoomPiece extends BoundedPiece {
   public RoomPiece() {
   }

   public RoomPiece(int depth, Random rand, BoundingBox bb, Direction2 side) {
      super(depth);
      // facing and bounds drive addChildren and generateInBounds; a null facing makes addChildren
      // request nothing.
      this.facing = side;
      this.bounds = bb;
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
   }

   public static BoundingBox createBoundingBox(List components, Random rand, int x, int y, int z, Direction2 side) {
      String marker = BoundedPiece.getMarker();
      // Starts as a single column eight blocks tall, from five below y to two above; the switch
      // then widens it to three blocks and stretches it to nine along the facing.
      BoundingBox box = new BoundingBox(x, y - 5, z, x, y + 2, z);

      if (marker == null) {
         switch(side) {
         // Example for NORTH at x=0, z=0: the box spans x 0..2 and z -8..0, so it grows toward
         // negative z from the entry point.
         case NORTH:
            box.maxX = x + 2;
            box.minZ = z - 8;
            break;
         case SOUTH:
            box.maxX = x + 2;
            box.maxZ = z + 8;
            break;
         case WEST:
            box.minX = x - 8;
            box.maxZ = z + 2;
            break;
         case EAST:
            box.maxX = x + 8;
            box.maxZ = z + 2;
            break;
         default:
            break;
         }
      } else {
         box.maxX = x + 2;
         box.maxZ = z + 8;
         box.minX = x - 8;
         box.maxZ = z + 2;
         box.maxX = x + 8;
         box.maxZ = z + 2;
      }

      // Any overlap reported by findIntersecting yields null instead of a box, which signals that
      // the piece cannot be placed there.
      return BoundedPiece.findIntersecting(components, box) != null ? null : box;
   }

   @Override
   public void addChildren(BoundedPiece componentIn, List listIn, Random rand) {
      String marker = BoundedPiece.getMarker();
      int depth = this.getDepth();

      // A null facing means there is no face to continue from, so no child is requested.
      if (this.facing == null) {
         return;
      }

      // With a null marker exactly one case runs: the next piece is requested one block outside
      // the matching face at the piece's minimum y, e.g. NORTH uses minZ - 1 while EAST uses maxX
      // + 1.
      switch(this.facing) {
      case NORTH:
         StructurePieceRegistry.continuePiece(componentIn, listIn, rand, this.bounds.minX, this.bounds.minY, this.bounds.minZ - 1, Direction2.NORTH, depth);
         if (marker == null) {
            return;
         }
      case SOUTH:
         StructurePieceRegistry.continuePiece(componentIn, listIn, rand, this.bounds.minX, this.bounds.minY, this.bounds.maxZ + 1, Direction2.SOUTH, depth);
         if (marker == null) {
            return;
         }
      case WEST:
         StructurePieceRegistry.continuePiece(componentIn, listIn, rand, this.bounds.minX - 1, this.bounds.minY, this.bounds.minZ, Direction2.WEST, depth);
         if (marker == null) {
            return;
         }
      case EAST:
         StructurePieceRegistry.continuePiece(componentIn, listIn, rand, this.bounds.maxX + 1, this.bounds.minY, this.bounds.minZ, Direction2.EAST, depth);
         return;
      default:
         return;
      }
   }

   @Override
   public boolean generateInBounds(World world, Random rand, BoundingBox boundingBoxIn) {
      String marker = BoundedPiece.getMarker();
      int start = this.checkSurroundings(world, boundingBoxIn) ? 1 : 0;

      // With a null marker, a true result from checkSurroundings makes the piece place nothing and
      // return false.
      if (marker == null) {
         if (start != 0) {
            return false;
         }

         // Fills two fixed regions, 0,5,0 to 2,7,1 and 0,0,7 to 2,2,8, passing the same fill block
         // state for both state arguments.
         this.fillRegionTwoStates(world, boundingBoxIn, 0, 5, 0, 2, 7, 1, Blocks2.FILL_BLOCK.getDefaultState(), Blocks2.FILL_BLOCK.getDefaultState(), false);
         this.fillRegionTwoStates(world, boundingBoxIn, 0, 0, 7, 2, 2, 8, Blocks2.FILL_BLOCK.getDefaultState(), Blocks2.FILL_BLOCK.getDefaultState(), false);
         start = 0;
      }

      // The loop runs i from 0 to 4, filling one three-wide slice at z = 2 + i from height top -
      // step up to 7 - i, so the slices step downward; it returns true once i reaches 5.
      int i = start;
      boolean check = marker == null;

      while(true) {
         if (check) {
            if (i < 5) {
               check = false;
               continue;
            }

            if (marker == null) {
               return true;
            }
         } else {
            // Trace: i=0 gives y 4..7 at z 2; i=3 gives y 1..4 at z 5; i=4 sets step to 0 and
            // gives y 1..3 at z 6.
            int top = 5 - i;
            int step = i;
            if (marker == null) {
               step = step < 4 ? 1 : 0;
            }

            this.fillRegionTwoStates(world, boundingBoxIn, 0, top - step, 2 + i, 2, 7 - i, 2 + i, Blocks2.FILL_BLOCK.getDefaultState(), Blocks2.FILL_BLOCK.getDefaultState(), false);
         }

         ++i;
         check = true;
      }
   }
}
