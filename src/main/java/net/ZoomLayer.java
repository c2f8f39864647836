/*
 * Produces a width by height int grid from a parent layer's grid, which is read with a one-cell
 * border. Each output cell is decided from the parent's matching center cell and its four diagonal
 * neighbours. A nonzero center mostly survives, while a zero center with nonzero corners may take
 * one of them. Random choices are reseeded per cell from its world position, so the same
 * coordinates give the same result.
 */
package net;

public class ZoomLayer extends SeededRandom {
   public ZoomLayer(long seed, SeededRandom parent) {
      super(seed);
      this.next = parent;
   }

   @Override
   public int[] nextInts(int x, int z, int width, int height) {
      int parentX = x - 1;
      int parentZ = z - 1;
      int parentWidth = width + 2;
      String[] strings = getStrings();

      // The parent region is widened by one cell on every side. For width 4, parentWidth is 6, and
      // cell (0,0) reads its center at index 7 and its corners at 0, 2, 12 and 14.
      int[] parentValues = next.nextInts(parentX, parentZ, parentWidth, height + 2);
      int[] values = IntArrayPool.acquire(width * height);

      // without the string table the first pass of each loop runs unchecked
      for(int row = 0; strings == null && row == 0 || row < height; ++row) {
         for(int col = 0; strings == null && col == 0 || col < width; ++col) {
            int topLeft = parentValues[col + 0 + (row + 0) * parentWidth];
            int topRight = parentValues[col + 2 + (row + 0) * parentWidth];
            int bottomLeft = parentValues[col + 0 + (row + 2) * parentWidth];
            int bottomRight = parentValues[col + 2 + (row + 2) * parentWidth];
            int center = parentValues[col + 1 + (row + 1) * parentWidth];
            // Reseeding from the cell's absolute coordinates must come before any nextInt call, so
            // a cell's outcome does not depend on where the requested area starts.
            this.mix((long)(col + x), (long)(row + z));
            int index = col + row * width;

            if(strings == null) {
               // without the string table every cell is cleared
               values[index] = 0;
            } else if(center != 0 || topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0) {
               // A positive center touching a zero corner is replaced when nextInt(5) returns 0,
               // by 0 unless the center is 4.
               if(center > 0 && (topLeft == 0 || topRight == 0 || bottomLeft == 0 || bottomRight == 0)) {
                  if(nextInt(5) == 0) {
                     if(center == 4) {
                        values[index] = 4;
                     } else {
                        values[index] = 0;
                     }
                  } else {
                     values[index] = center;
                  }
               } else {
                  values[index] = center;
               }
            } else {
               // pick one of the non-zero corners, each with equal chance
               int bound = 1;
               int chosen = 1;
               // The bound grows 1, 2, 3, 4 across the non-zero corners tested, so a later corner
               // replaces the earlier pick less readily.
               if(topLeft != 0 && nextInt(bound++) == 0) {
                  chosen = topLeft;
               }

               if(topRight != 0 && nextInt(bound++) == 0) {
                  chosen = topRight;
               }

               if(bottomLeft != 0 && nextInt(bound++) == 0) {
                  chosen = bottomLeft;
               }

               if(bottomRight != 0 && nextInt(bound++) == 0) {
                  chosen = bottomRight;
               }

               // The chosen corner is kept only when nextInt(3) returns 0; otherwise the cell
               // becomes 0 unless that corner is 4.
               if(nextInt(3) == 0) {
                  values[index] = chosen;
               } else if(chosen == 4) {
                  values[index] = 4;
               } else {
                  values[index] = 0;
               }
            }
         }
      }

      return values;
   }
}
