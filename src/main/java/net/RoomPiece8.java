/*
 * Builds one of two fixed room layouts chosen by a stored flag. Both branches only fill boxes and
 * set single blocks in local coordinates, then finish with a tryPlaceAt call at a layout-specific
 * position. Layout 0 is a wide room with a stepped wall, side walls, four corner pillars and a
 * wall at z 21; layout 1 is a smaller block of columns and beams.
 */
package net;

import java.util.Random;

public class RoomPiece8 extends StructurePiece {
   // Selects which of the two layouts is built
   private int flag;

   public RoomPiece8() {
   }

   public RoomPiece8(Direction2 facing, BoundingBox box, int flag) {
      super(facing, box);
      // Masking keeps only the low bit, so any int maps to 0 or 1 (e.g. 3 becomes 1, 2 becomes 0);
      // the no-argument constructor leaves it at 0.
      this.flag = flag & 1;
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      if (this.flag == 0) {
         // Each step widens by one in x and extends one further toward lower z, while dropping one
         // in y. For i = 0 this fills x 10..12, y 3, z 20; for i = 3 it fills x 7..15, y 0, z
         // 17..20, giving a stepped shape.
         for (int i = 0; i < 4; i++) {
            this.fillWithBlocks(world, box, 10 - i, 3 - i, 20 - i, 12 + i, 3 - i, 20, wall, wall, false);
         }

         this.fillWithBlocks(world, box, 7, 0, 6, 15, 0, 16, wall, wall, false);
         this.fillWithBlocks(world, box, 6, 0, 6, 6, 3, 20, wall, wall, false);
         this.fillWithBlocks(world, box, 16, 0, 6, 16, 3, 20, wall, wall, false);
         this.fillWithBlocks(world, box, 7, 1, 7, 7, 1, 20, wall, wall, false);
         this.fillWithBlocks(world, box, 15, 1, 7, 15, 1, 20, wall, wall, false);
         this.fillWithBlocks(world, box, 7, 1, 6, 9, 3, 6, wall, wall, false);
         this.fillWithBlocks(world, box, 13, 1, 6, 15, 3, 6, wall, wall, false);
         this.fillWithBlocks(world, box, 8, 1, 7, 9, 1, 7, wall, wall, false);
         this.fillWithBlocks(world, box, 13, 1, 7, 14, 1, 7, wall, wall, false);
         this.fillWithBlocks(world, box, 9, 0, 5, 13, 0, 5, wall, wall, false);
         // Floor material is laid over parts of the wall slab filled at y 0, so it replaces those
         // blocks.
         this.fillWithBlocks(world, box, 10, 0, 7, 12, 0, 7, floor, floor, false);
         this.fillWithBlocks(world, box, 8, 0, 10, 8, 0, 12, floor, floor, false);
         this.fillWithBlocks(world, box, 14, 0, 10, 14, 0, 12, floor, floor, false);

         // Counting down by 3 from 18 places trim at z 18, 15, 12 and 9 on both side walls; the
         // next step, 6, fails the z >= 7 test.
         for (int z = 18; z >= 7; z -= 3) {
            this.setBlockState(world, trim, 6, 3, z, box);
            this.setBlockState(world, trim, 16, 3, z, box);
         }

         this.setBlockState(world, trim, 10, 0, 10, box);
         this.setBlockState(world, trim, 12, 0, 10, box);
         this.setBlockState(world, trim, 10, 0, 12, box);
         this.setBlockState(world, trim, 12, 0, 12, box);
         this.setBlockState(world, trim, 8, 3, 6, box);
         this.setBlockState(world, trim, 14, 3, 6, box);
         // Four corner pillars at (4,4), (18,4), (4,18) and (18,18), each built as wall at y 0,
         // trim at y 1 and wall at y 2.
         this.setBlockState(world, wall, 4, 2, 4, box);
         this.setBlockState(world, trim, 4, 1, 4, box);
         this.setBlockState(world, wall, 4, 0, 4, box);
         this.setBlockState(world, wall, 18, 2, 4, box);
         this.setBlockState(world, trim, 18, 1, 4, box);
         this.setBlockState(world, wall, 18, 0, 4, box);
         this.setBlockState(world, wall, 4, 2, 18, box);
         this.setBlockState(world, trim, 4, 1, 18, box);
         this.setBlockState(world, wall, 4, 0, 18, box);
         this.setBlockState(world, wall, 18, 2, 18, box);
         this.setBlockState(world, trim, 18, 1, 18, box);
         this.setBlockState(world, wall, 18, 0, 18, box);
         this.setBlockState(world, wall, 9, 7, 20, box);
         this.setBlockState(world, wall, 13, 7, 20, box);
         this.fillWithBlocks(world, box, 6, 0, 21, 7, 4, 21, wall, wall, false);
         this.fillWithBlocks(world, box, 15, 0, 21, 16, 4, 21, wall, wall, false);
         this.tryPlaceAt(world, box, 11, 2, 16);
      } else if (this.flag == 1) {
         this.fillWithBlocks(world, box, 9, 3, 18, 13, 3, 20, wall, wall, false);
         this.fillWithBlocks(world, box, 9, 0, 18, 9, 2, 18, wall, wall, false);
         this.fillWithBlocks(world, box, 13, 0, 18, 13, 2, 18, wall, wall, false);

         // Runs for x = 9 and x = 13, building a wall/trim/wall stack at y 4..6 above each end of
         // the z 18..20 slab.
         for (int x = 9; x <= 13; x += 4) {
            this.setBlockState(world, wall, x, 6, 20, box);
            this.setBlockState(world, trim, x, 5, 20, box);
            this.setBlockState(world, wall, x, 4, 20, box);
         }

         this.fillWithBlocks(world, box, 7, 3, 7, 15, 3, 14, wall, wall, false);

         // Runs for x = 10 and x = 12, giving four columns at z 10 and 12 from y 0 to 6. The trim
         // is set after each column is filled, so it overwrites the wall at y 0 and y 4.
         for (int x = 10; x <= 12; x += 2) {
            this.fillWithBlocks(world, box, x, 0, 10, x, 6, 10, wall, wall, false);
            this.fillWithBlocks(world, box, x, 0, 12, x, 6, 12, wall, wall, false);
            this.setBlockState(world, trim, x, 0, 10, box);
            this.setBlockState(world, trim, x, 0, 12, box);
            this.setBlockState(world, trim, x, 4, 10, box);
            this.setBlockState(world, trim, x, 4, 12, box);
         }

         // Runs for x = 8 and x = 14, adding short posts at the corners z 7 and z 14 under the y 3
         // slab.
         for (int x = 8; x <= 14; x += 6) {
            this.fillWithBlocks(world, box, x, 0, 7, x, 2, 7, wall, wall, false);
            this.fillWithBlocks(world, box, x, 0, 14, x, 2, 14, wall, wall, false);
         }

         this.fillWithBlocks(world, box, 8, 3, 8, 8, 3, 13, floor, floor, false);
         this.fillWithBlocks(world, box, 14, 3, 8, 14, 3, 13, floor, floor, false);
         this.tryPlaceAt(world, box, 11, 5, 13);
      }

      // Returns true for both layouts.
      return true;
   }
}
