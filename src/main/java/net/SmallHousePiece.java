/*
 * A small house structure piece whose local footprint is x 0..4 by z 0..4, with a height of y
 * 0..6. createPiece checks a candidate box and rejects it if it overlaps existing pieces before
 * constructing one. The constructor rolls whether a chest is pending, and the tag methods store
 * and load that flag under entries of nbtKeys. generateInBounds lays the base, walls, windows and
 * top layer, places the chest when its position is inside the current box, then fills down under
 * every column.
 */
package net;

import java.util.List;
import java.util.Random;

public class SmallHousePiece extends StructureComponent {
   private boolean isOpen;
   private static final String[] nbtKeys;

   // Decodes the key table
   static {
      String[] decoded = new String[2];
      int count = 0;
      String encoded = "";
      int length = encoded.length();
      char chunkLength = 5;
      int index = -1;

      while (true) {
         index++;
         char[] chars = encoded.substring(index, index + chunkLength).toCharArray();

         for (int k = 0; k < chars.length; k++) {
            int mask;
            switch (k % 7) {
               case 0:
                  mask = 118;
                  break;
               case 1:
                  mask = 79;
                  break;
               case 2:
                  mask = 87;
                  break;
               case 3:
                  mask = 116;
                  break;
               case 4:
                  mask = 43;
                  break;
               case 5:
                  mask = 58;
                  break;
               default:
                  mask = 9;
                  break;
            }

            chars[k] = (char) (chars[k] ^ (41 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((index += chunkLength) < length) {
            chunkLength = encoded.charAt(index);
         } else {
            break;
         }
      }

      nbtKeys = decoded;
   }

   public SmallHousePiece() {
   }

   public SmallHousePiece(int type, Random random, BoundingBox bounds, Direction2 facing) {
      super(type);
      this.facing = facing;
      this.bounds = bounds;
      // nextInt(3) returns 0, 1 or 2, so a chest is pending in one of three cases.
      this.isOpen = random.nextInt(3) == 0;
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      this.isOpen = tag.getBoolean(nbtKeys[1]);
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putBoolean(nbtKeys[0], this.isOpen);
   }

   @Override
   public void addChildren(BoundedPiece start, List pieces, Random random) {
      // The start piece must be a MansionStart, since it is cast unconditionally.
      super.extendSouth((MansionStart) start, pieces, random, 0, 1, true);
   }

   public static SmallHousePiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int type) {
      // The 5, 7, 5 size matches the 0..4, 0..6, 0..4 local coordinates used in generateInBounds.
      BoundingBox box = BoundingBox.adjacent(x, y, z, -1, 0, 0, 5, 7, 5, facing);
      // Both rejections return null, so callers must handle a null result instead of a piece.
      if (!isValidBounds(box)) {
         return null;
      }

      if (BoundedPiece.findIntersecting(pieces, box) != null) {
         return null;
      }

      return new SmallHousePiece(type, random, box, facing);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      this.fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, Blocks2.baseBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, Blocks2.fillerBlock.getDefaultState(), Blocks2.fillerBlock.getDefaultState(), false);
      // The x 0 wall is rebuilt in base material over the filler, then window blocks replace it at
      // z 1 and z 3 for y 3..4.
      this.fillWithBlocks(world, box, 0, 2, 0, 0, 5, 4, Blocks2.baseBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 0, 3, 1, 0, 4, 1, Blocks2.windowBlock.getDefaultState(), Blocks2.windowBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 0, 3, 3, 0, 4, 3, Blocks2.windowBlock.getDefaultState(), Blocks2.windowBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 4, 2, 0, 4, 5, 0, Blocks2.baseBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 1, 2, 4, 4, 5, 4, Blocks2.baseBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 1, 3, 4, 1, 4, 4, Blocks2.windowBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);
      this.fillWithBlocks(world, box, 3, 3, 4, 3, 4, 4, Blocks2.windowBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);

      // The chest is placed only when its world position lies inside the box being generated.
      // Clearing isOpen afterwards stops a later call for another box from placing a second chest.
      if (this.isOpen && box.contains(new BlockPos(this.getWorldX(1, 3), this.getWorldY(2), this.getWorldZ(1, 3)))) {
         this.isOpen = false;
         // The count argument 2 + nextInt(4) ranges from 2 to 5.
         this.placeChestWithLoot(world, box, random, 1, 2, 3, structureEntries, 2 + random.nextInt(4));
      }

      this.fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, Blocks2.baseBlock.getDefaultState(), Blocks2.baseBlock.getDefaultState(), false);

      // Covers all 25 columns of the 5-by-5 footprint, filling downward from y -1 under the base.
      for (int x = 0; x <= 4; x++) {
         for (int z = 0; z <= 4; z++) {
            this.fillDownwards(world, Blocks2.baseBlock.getDefaultState(), x, -1, z, box);
         }
      }

      return true;
   }
}
