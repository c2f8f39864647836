/*
 * Describes one structure piece that stores a random seed when created and lays rows of nether
 * brick in a 5-wide box. createPiece sizes the box from a start point and facing, and builds a
 * piece only when that box is valid and overlaps no piece already in the list. The seed is saved
 * and restored through a tag. generateInBounds reseeds its own Random from the seed, so every pass
 * draws the same sequence of row lengths.
 */
package net;

import java.util.List;
import java.util.Random;

public class GardenPiece extends StructureComponent {
   /**
    * Seed for the fill Random in generateInBounds; drawn once from the constructor's Random and
    * kept through readAdditional and writeAdditional.
    */
   private int seed;
   private static final String[] stringTable;

   public GardenPiece() {
   }

   public GardenPiece(int type, Random random, BoundingBox bounds, Direction2 facing) {
      super(type);
      this.facing = facing;
      this.bounds = bounds;
      this.seed = random.nextInt();
   }

   public static GardenPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int type) {
      // The box is offset -1,-3,0 from the start point and sized 5,10,8 along the facing
      // direction.
      BoundingBox box = BoundingBox.getComponentToAddBoundingBox(x, y, z, -1, -3, 0, 5, 10, 8, facing);
      // Returns null when the box is invalid or intersects an existing piece, so callers must
      // check for null before adding it.
      return isValidBounds(box) && BoundedPiece.findIntersecting(pieces, box) == null ? new GardenPiece(type, random, box, facing) : null;
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      // Restores the seed so a reloaded piece draws the same fill sequence as before it was saved.
      this.seed = tag.getInt(stringTable[0]);
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putInt(stringTable[1], this.seed);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      boolean flagged = BoundedPiece.getStringKey() != null;
      // A fresh Random from the stored seed, not the random argument, keeps the z extents
      // identical across repeated passes.
      Random fillRandom = new Random(this.seed);
      int x = 0;

      // with the flag set this loop never ends
      while (true) {
         for (; x <= 4; ++x) {
            for (int y = 3; y <= 4; ++y) {
               // Each column at y 3 and 4 runs along z from 0 to a random end of 0..7.
               this.fillRegionTwoStates(world, box, x, y, 0, x, y, fillRandom.nextInt(8), Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
            }
         }

         this.fillRegionTwoStates(world, box, 0, 5, 0, 0, 5, fillRandom.nextInt(8), Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
         // This draw becomes the z extent of the x=4 column at y 5 on the next line.
         x = fillRandom.nextInt(8);
         this.fillRegionTwoStates(world, box, 4, 5, 0, 4, 5, x, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
         if (!flagged) {
            break;
         }

         for (int y = 0; y <= 4; ++y) {
            this.fillRegionTwoStates(world, box, x, y, 0, x, y, fillRandom.nextInt(8), Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
         }
         ++x;
      }

      for (x = 0; x <= 4; ++x) {
         // The draw of 0..4 gives the z end of the y=2 row for this x, so these rows are shorter
         // than the upper ones.
         int depth = fillRandom.nextInt(5);
         this.fillRegionTwoStates(world, box, x, 2, 0, x, 2, depth, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      }

      for (x = 0; x <= 4; ++x) {
         for (int y = 0; y <= 1; ++y) {
            // The two lowest layers reach only z 0..2, since nextInt(3) yields 0, 1 or 2.
            this.fillRegionTwoStates(world, box, x, y, 0, x, y, fillRandom.nextInt(3), Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
         }
      }

      return true;
   }

   static {
      // Builds stringTable by cutting chunks out of encoded and XOR-ing each char with 90 combined
      // with a key picked by the char's index modulo 7. The first chunk is 4 chars long, and the
      // length of each later chunk is the char that follows the previous chunk.
      String[] strings = new String[2];
      int count = 0;
      String encoded = "";
      int length = "".length();
      char partLength = 4;
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = encoded.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; ++index) {
            int key;
            switch (index % 7) {
            case 0:
               key = 40;
               break;
            case 1:
               key = 2;
               break;
            case 2:
               key = 84;
               break;
            case 3:
               key = 29;
               break;
            case 4:
               key = 106;
               break;
            case 5:
               key = 78;
               break;
            default:
               key = 4;
            }

            chars[index] = (char) (chars[index] ^ (90 ^ key));
         }

         strings[count++] = new String(chars).intern();
         // Skipping past the chunk and its length char: if text remains, the next chunk is read;
         // otherwise the table is published and the loop ends.
         if ((offset += partLength) < length) {
            partLength = encoded.charAt(offset);
            continue;
         }

         stringTable = strings;
         break;
      }
   }
}
