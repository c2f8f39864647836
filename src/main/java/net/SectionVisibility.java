/*
 * Tracks which cells of a 16x16x16 section are marked, using one bit per cell plus a count, and
 * works out which outer faces are connected through unmarked cells. Callers mark cells with
 * markVisited, then call collectVisibleFaces, which flood-fills from every unmarked shell cell and
 * passes each region's touched faces to the table. The flood fills set bits in the same visited
 * set, so a fill uses up the cells it reaches, and later fills or calls skip them. Flags3.mode
 * picks which branches run, and Flags3.altMode can switch off face collection.
 */
package net;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

public class SectionVisibility {
   private static final int[] surfaceIndices;
   private static final String decodedText;
   /**
    * One bit per cell, indexed by packIndex.
    */
   private final BitSet visited = new BitSet(4096);
   /**
    * Falls on every markVisited call, including a repeat for a cell that is already set, while
    * flood fills leave it alone.
    */
   private int unvisitedCount = 4096;
   /**
    * Set to 1, 16 and 256: the change in packed index for one step in bits 0-3, bits 4-7 and bits
    * 8-11.
    */
   private static final int xStride = (int)Math.pow(16.0D, 0.0D);
   private static final int yStride = (int)Math.pow(16.0D, 1.0D);
   private static final int zStride = (int)Math.pow(16.0D, 2.0D);

   public void markVisited(BlockPos pos) {
      this.visited.set(packPosition(pos), true);
      --this.unvisitedCount;
   }

   private static int packPosition(BlockPos pos) {
      // Masking with 15 keeps only the offset inside the section, so any world coordinate maps to
      // 0-15; for example, x = -1 gives 15.
      return packIndex(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
   }

   // Layout: bits 0-3 hold the first coordinate, bits 8-11 the second, bits 4-7 the third.
   private static int packIndex(int x, int y, int z) {
      // Example: packIndex(3, 2, 1) = 3 | 512 | 16 = 531.
      return x << 0 | y << 8 | z << 4;
   }

   public EnumPairTable collectVisibleFaces() {
      int flag = Flags3.mode();
      EnumPairTable table = new EnumPairTable();
      // The number of markVisited calls so far.
      int count = 4096 - this.unvisitedCount;
      if(flag != 0) {
         // Fewer than 256 marked cells: every face is linked to every other.
         if(count < 256) {
            table.fillAll(true);
            return table;
         }

         // From here on, count holds the number of unmarked cells.
         count = this.unvisitedCount;
      }

      if(count == 0) {
         table.fillAll(false);
         if(flag != 0) {
            return table;
         }
      }

      // A shell cell that an earlier fill already reached is skipped, so each connected region is
      // filled once.
      for(int index : surfaceIndices) {
         if(!this.visited.get(index)) {
            table.linkAll(this.floodFill(index));
         }
      }

      return table;
   }

   public Set findReachable(BlockPos pos) {
      // This also marks every cell it reaches, which affects any later collectVisibleFaces on this
      // object.
      return this.floodFill(packPosition(pos));
   }

   private Set floodFill(int start) {
      int flag = Flags3.mode();
      EnumSet faces = EnumSet.noneOf(Direction2.class);
      ArrayDeque queue = new ArrayDeque(384);
      queue.add(IntegerCache.boxInt(start));
      // The start cell is marked before the loop, so its neighbours cannot queue it again.
      this.visited.set(start, true);
      boolean checkQueue = flag != 0;

      while(true) {
         Object next;
         // After each cell, the queue is checked; with a non-zero mode, an empty queue ends the
         // fill and returns the faces it gathered.
         if(checkQueue) {
            if(!queue.isEmpty()) {
               checkQueue = false;
               continue;
            }

            next = faces;
            if(flag != 0) {
               return faces;
            }
         } else {
            next = queue.poll();
         }

         int index = (Integer)next;
         this.addOpenFaces(index, faces);

         for(Direction2 direction : Direction2.VALUES) {
            int neighbor = this.neighborIndex(index, direction);
            // A negative neighbour lies outside the section. Marking happens when a cell is
            // queued, so no cell enters the queue twice.
            if(flag != 0 && neighbor >= 0 && !this.visited.get(neighbor)) {
               this.visited.set(neighbor, true);
               queue.add(IntegerCache.boxInt(neighbor));
            }
         }

         checkQueue = true;
      }
   }

   private void addOpenFaces(int index, Set faces) {
      // A non-zero flag adds no faces at all.
      if(Flags3.altMode() != 0) {
         return;
      }

      // Example: index 0 has all three coordinates 0, so it adds WEST, DOWN and NORTH.
      int x = index >> 0 & 15;
      if(x == 0) {
         faces.add(Direction2.WEST);
      } else if(x == 15) {
         faces.add(Direction2.EAST);
      }

      int y = index >> 8 & 15;
      if(y == 0) {
         faces.add(Direction2.DOWN);
      } else if(y == 15) {
         faces.add(Direction2.UP);
      }

      int z = index >> 4 & 15;
      if(z == 0) {
         faces.add(Direction2.NORTH);
      } else if(z == 15) {
         faces.add(Direction2.SOUTH);
      }

   }

   private int neighborIndex(int index, Direction2 direction) {
      int flag = Flags3.mode();
      // The direction is mapped to a case from 1 to 6, each covering one axis and one sign; with
      // mode zero, the mapped number itself is returned.
      int mapped = DirectionIndexMap.indexByDirection[direction.ordinal()];
      if(flag == 0) {
         return mapped;
      }

      switch(mapped) {
      case 1:
         int belowBits = index >> 8 & 15;
         // Example: index 531 has 2 in bits 8-11, so it gives 531 - 256 = 275; if those bits are
         // 0, the step would leave the section and -1 is returned.
         return flag != 0?(belowBits == 0?-1:index - zStride):belowBits;
      case 2:
         int aboveBits = index >> 8 & 15;
         return flag != 0?(aboveBits == 15?-1:index + zStride):aboveBits + 15;
      case 3:
         int lowerMiddleBits = index >> 4 & 15;
         return flag != 0?(lowerMiddleBits == 0?-1:index - yStride):lowerMiddleBits;
      case 4:
         int upperMiddleBits = index >> 4 & 15;
         return flag != 0?(upperMiddleBits == 15?-1:index + yStride):upperMiddleBits + 15;
      case 5:
         int lowBits = index >> 0 & 15;
         return flag != 0?(lowBits == 0?-1:index - xStride):lowBits;
      case 6:
         int highBits = index >> 0 & 15;
         return flag != 0?(highBits == 15?-1:index + xStride):highBits + 15;
      default:
         return -1;
      }
   }

   static {
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 69;
            break;
         case 1:
            key = 113;
            break;
         case 2:
            key = 8;
            break;
         case 3:
            key = 80;
            break;
         case 4:
            key = 98;
            break;
         case 5:
            key = 43;
            break;
         default:
            key = 49;
         }

         // Each character is XORed with a per-position key, cycling every 7 characters, mixed with
         // a fixed constant.
         chars[i] = (char)(chars[i] ^ (18 ^ key));
      }

      decodedText = (new String(chars)).intern();
      // Every cell lying on the outer shell of the 16x16x16 section.
      surfaceIndices = new int[1352];
      int next = 0;

      for(int x = 0; x < 16; ++x) {
         for(int y = 0; y < 16; ++y) {
            for(int z = 0; z < 16; ++z) {
               // There are 4096 - 14^3 = 1352 cells with some coordinate at 0 or 15, which fills
               // the array exactly.
               if(x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15) {
                  surfaceIndices[next++] = packIndex(x, y, z);
               }
            }
         }
      }

   }
}
