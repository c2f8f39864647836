/*
 * A 10×9×11 village structure piece. createPiece checks placement first, and the constructor then
 * rolls four flags that writeAdditional and readAdditional store in tags. addChildren uses the
 * same flags to attach side pieces, and generateInBounds opens wall sections on the matching
 * sides. Most steps branch on whether BoundedPiece.getStringKey() is null; a non-null key cuts the
 * child pieces down to at most two and skips block placement.
 */
package net;

import java.util.List;
import java.util.Random;

public class VillageHouse extends StructurePiece {
   private boolean hasPorch;
   private boolean hasWindows;
   private boolean hasChimney;
   private boolean hasCellar;
   /**
    * Eight tag keys, built once by the static initializer. Writing uses indices 0, 1, 5 and 2;
    * reading uses 6, 7, 3 and 4.
    */
   private static final String[] nbtKeys3;

   /**
    * Leaves the four flags false and sets no facing, bounds or door type.
    */
   public VillageHouse() {
   }

   public VillageHouse(int componentType, Random random, BoundingBox box, Direction2 facing) {
      super(componentType);
      this.facing = facing;
      String flag = BoundedPiece.getStringKey();
      // Random draws happen in a fixed order (door type, porch, windows, chimney, cellar);
      // reordering them changes what a given seed produces.
      this.doorType = randomDoorType(random);
      this.bounds = box;
      this.hasPorch = random.nextBoolean();
      this.hasWindows = random.nextBoolean();
      this.hasChimney = random.nextBoolean();
      int cellarRoll = random.nextInt(3);
      if (flag == null) {
         // nextInt(3) yields 0, 1 or 2. With a null key this collapses to 0 or 1, so the cellar
         // appears two times in three. With a non-null key only roll 1 has its low bit set, so the
         // chance is one in three.
         cellarRoll = cellarRoll > 0 ? 1 : 0;
      }

      this.hasCellar = (cellarRoll & 1) != 0;
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putBoolean(nbtKeys3[0], this.hasPorch);
      tag.putBoolean(nbtKeys3[1], this.hasWindows);
      tag.putBoolean(nbtKeys3[5], this.hasChimney);
      tag.putBoolean(nbtKeys3[2], this.hasCellar);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      this.hasPorch = tag.getBoolean(nbtKeys3[6]);
      this.hasWindows = tag.getBoolean(nbtKeys3[7]);
      this.hasChimney = tag.getBoolean(nbtKeys3[3]);
      this.hasCellar = tag.getBoolean(nbtKeys3[4]);
   }

   @Override
   public void addChildren(BoundedPiece parent, List pieces, Random random) {
      // Default offsets are 3 and 5. Facing WEST or NORTH swaps them to 5 and 3, and a non-null
      // key sets both to 3.
      int lowOffset = 3;
      String flag = BoundedPiece.getStringKey();
      int highOffset = 5;

      try {
         if (flag != null) {
            highOffset = 3;
         } else if (this.facing == Direction2.WEST || this.facing == Direction2.NORTH) {
            lowOffset = 5;
            highOffset = 3;
         }

         // The forward piece at offset 5 is always attached first, before any flag is checked.
         this.createNextPiece((ComponentGroup2)parent, pieces, random, 5, 1);
         if (flag != null) {
            // The alternate mode only attaches a single side piece.
            if (this.hasPorch) {
               this.createEastPiece((ComponentGroup2)parent, pieces, random, highOffset, 7);
            }

            return;
         }

         // Each flag here matches a wall opening in generateInBounds: porch and windows at x=0,
         // chimney and cellar at x=9. Rows 1 and 7 line up with the openings at z=1..3 and z=7..9.
         if (this.hasPorch) {
            this.createNorthPiece((ComponentGroup2)parent, pieces, random, lowOffset, 1);
         }

         if (this.hasWindows) {
            this.createNorthPiece((ComponentGroup2)parent, pieces, random, highOffset, 7);
         }

         if (this.hasChimney) {
            this.createEastPiece((ComponentGroup2)parent, pieces, random, lowOffset, 1);
         }

         if (this.hasCellar) {
            this.createEastPiece((ComponentGroup2)parent, pieces, random, highOffset, 7);
         }

      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   public static VillageHouse createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int componentType) {
      // Offsets (-4,-3,0) and size 10×9×11 are turned by facing, so local coordinates run 0..9,
      // 0..8, 0..10, matching the shell fill below.
      BoundingBox box = BoundingBox.adjacent(x, y, z, -4, -3, 0, 10, 9, 11, facing);

      try {
         // Null signals that the site is not passable or already overlaps a piece in the list.
         if (!isPassable(box) || BoundedPiece.findIntersecting(pieces, box) != null) {
            return null;
         } else {
            return new VillageHouse(componentType, random, box, facing);
         }
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      String flag = BoundedPiece.getStringKey();

      try {
         // With a null key, a true result aborts with false before any block is placed. With a
         // non-null key, the result is returned as is and nothing is placed.
         boolean surroundingsBlocked = this.checkSurroundings(world, box);
         if (flag != null) {
            return surroundingsBlocked;
         }

         if (surroundingsBlocked) {
            return false;
         }

         // The full shell covers the whole local box, with blocks drawn from
         // ModulePieceFactory.getLock(); the door then goes at local (4,3,0) in the front wall.
         this.randomFillRegion(world, box, 0, 0, 0, 9, 8, 10, true, random, ModulePieceFactory.getLock());
         this.placeBlocks(world, random, box, this.doorType, 4, 3, 0);
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }

      try {
         // These regions at x=0 and x=9 are opened only when the matching child piece was attached
         // in addChildren.
         if (this.hasPorch) {
            this.fillRegionTwoStates(world, box, 0, 3, 1, 0, 5, 3, Blocks2.DOORWAY_FILL.getDefaultState(), Blocks2.DOORWAY_FILL.getDefaultState(), false);
         }

         if (this.hasChimney) {
            this.fillRegionTwoStates(world, box, 9, 3, 1, 9, 5, 3, Blocks2.DOORWAY_FILL.getDefaultState(), Blocks2.DOORWAY_FILL.getDefaultState(), false);
         }

         if (this.hasWindows) {
            this.fillRegionTwoStates(world, box, 0, 5, 7, 0, 7, 9, Blocks2.DOORWAY_FILL.getDefaultState(), Blocks2.DOORWAY_FILL.getDefaultState(), false);
         }

         if (this.hasCellar) {
            this.fillRegionTwoStates(world, box, 9, 5, 7, 9, 7, 9, Blocks2.DOORWAY_FILL.getDefaultState(), Blocks2.DOORWAY_FILL.getDefaultState(), false);
         }

         // The rear opening at z=10 spans x 5..7 and y 1..3.
         this.fillRegionTwoStates(world, box, 5, 1, 10, 7, 3, 10, Blocks2.DOORWAY_FILL.getDefaultState(), Blocks2.DOORWAY_FILL.getDefaultState(), false);
         this.randomFillRegion(world, box, 1, 2, 1, 8, 2, 6, false, random, ModulePieceFactory.getLock());
         // The two columns at x=4 and x=8 span y 1..4 and z 5..9, so they overlap the y=2 floor
         // fill at z 5..6.
         this.randomFillRegion(world, box, 4, 1, 5, 4, 4, 9, false, random, ModulePieceFactory.getLock());
         this.randomFillRegion(world, box, 8, 1, 5, 8, 4, 9, false, random, ModulePieceFactory.getLock());
         this.randomFillRegion(world, box, 1, 4, 7, 3, 4, 9, false, random, ModulePieceFactory.getLock());
         this.randomFillRegion(world, box, 1, 3, 5, 3, 3, 6, false, random, ModulePieceFactory.getLock());
         // Ledge rows at y=3, z=4 and y=4, z=6 sit at the front edges of the fills at y=3, z=5..6
         // and y=4, z=7..9.
         this.fillRegionTwoStates(world, box, 1, 3, 4, 3, 3, 4, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 4, 6, 3, 4, 6, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         this.randomFillRegion(world, box, 5, 1, 7, 7, 1, 8, false, random, ModulePieceFactory.getLock());
         this.fillRegionTwoStates(world, box, 5, 1, 9, 7, 1, 9, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 5, 2, 7, 7, 2, 7, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 5, 7, 4, 5, 9, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 8, 5, 7, 8, 5, 9, Blocks2.LEDGE_BLOCK.getDefaultState(), Blocks2.LEDGE_BLOCK.getDefaultState(), false);
         // The platform spans x 5..7, z 7..9 at y=5, between the ledge columns at x=4 and x=8.
         this.fillRegionTwoStates(world, box, 5, 5, 7, 7, 5, 9, Blocks2.PLATFORM_BLOCK.getDefaultState(), Blocks2.PLATFORM_BLOCK.getDefaultState(), false);
         this.placeBlock(world, Blocks2.ACCENT_BLOCK.getDefaultState(), 6, 5, 6, box);
         return true;
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   static {
      // Decodes the NBT keys from two XOR-masked blocks of length-prefixed segments.
      String[] keys = new String[8];
      // Counts decoded keys; the array holds eight.
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int segmentLength = 7;
      // Starting at -1 lets the first pre-increment land on index 0; later increments step past
      // the length character.
      int position = -1;
      int mask = 70;
      boolean finalBlock = false;

      while (true) {
         ++position;
         char[] chars = data.substring(position, position + segmentLength).toCharArray();

         for (int index = 0; index < chars.length; ++index) {
            int key;
            switch (index % 7) {
            case 0:
               key = 63;
               break;
            case 1:
               key = 113;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 45;
               break;
            case 4:
               key = 125;
               break;
            case 5:
               key = 120;
               break;
            default:
               key = 88;
               break;
            }

            // Each character is XORed with the block mask combined with a key chosen by index
            // modulo 7.
            chars[index] = (char)(chars[index] ^ (mask ^ key));
         }

         keys[count++] = new String(chars).intern();
         position += segmentLength;
         if (position < dataLength) {
            // The character after a segment gives the length of the next segment.
            segmentLength = data.charAt(position);
         } else if (finalBlock) {
            break;
         } else {
            // When the first block runs out, decoding switches once to a second block with mask
            // 23; the loop ends when that block is also used up.
            data = "";
            dataLength = "".length();
            segmentLength = 7;
            position = -1;
            mask = 23;
            finalBlock = true;
         }
      }

      nbtKeys3 = keys;
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
