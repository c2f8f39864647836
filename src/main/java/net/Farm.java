/*
 * Generates a log-bordered crop field with four double rows of farmland and two water channels.
 * create sizes a 13×4×9 box. The constructor picks four crop blocks, which writeAdditional and
 * readAdditional save and restore as registry ids under keys from stringTable. generateInBounds
 * first sets the piece on the terrain's average height. It then clears the space, lays farmland,
 * logs and water, and plants every row at random growth stages. Last, it fills the columns above
 * and below the field to join it to the surrounding ground.
 */
package net;

import java.util.List;
import java.util.Random;

public class Farm extends StructurePiece2 {
   private WorldBlock cropA;
   private WorldBlock cropB;
   private WorldBlock cropC;
   private WorldBlock cropD;
   private static final String[] stringTable;

   static {
      // The eight slots are filled by two sections. The second section starts at the count the
      // first one returned, so all entries share one sequence.
      String[] table = new String[8];
      int count = decodeSection("", 106, table, 0);
      decodeSection("", 73, table, count);
      stringTable = table;
   }

   // Entries follow each other, each after the first prefixed by its length; the first is two chars long.
   private static int decodeSection(String data, int key, String[] table, int count) {
      int length = data.length();
      int size = 2;
      int pos = 0;

      while(true) {
         table[count++] = decodeEntry(data.substring(pos, pos + size), key);
         pos += size;
         // Decoding stops once pos reaches the end of data, so each section must end exactly after
         // an entry.
         if (pos >= length) {
            return count;
         }

         // The char that follows an entry gives the next entry's length as its numeric value.
         size = data.charAt(pos);
         ++pos;
      }
   }

   private static String decodeEntry(String entry, int key) {
      char[] chars = entry.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         // Each char is XORed with key combined with one of seven masks, chosen by its index
         // modulo 7. The same char therefore decodes differently at different positions.
         switch(i % 7) {
         case 0:
            mask = 45;
            break;
         case 1:
            mask = 44;
            break;
         case 2:
            mask = 16;
            break;
         case 3:
            mask = 63;
            break;
         case 4:
            mask = 80;
            break;
         case 5:
            mask = 109;
            break;
         default:
            mask = 56;
            break;
         }

         chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      // intern returns the pooled instance, so equal decoded strings share one object.
      return new String(chars).intern();
   }

   public Farm() {
   }

   public Farm(StartWell context, int depth, Random random, BoundingBox box, Direction2 facing) {
      super(context, depth);
      this.facing = facing;
      this.bounds = box;
      this.cropA = this.pickCrop(random);
      this.cropB = this.pickCrop(random);
      this.cropC = this.pickCrop(random);
      this.cropD = this.pickCrop(random);
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      String[] keys = stringTable;
      // Each crop is saved as its integer id from WorldBlock.REGISTRY, under a key taken from
      // stringTable.
      tag.putInt(keys[4], WorldBlock.REGISTRY.getId(this.cropA));
      tag.putInt(keys[7], WorldBlock.REGISTRY.getId(this.cropB));
      tag.putInt(keys[5], WorldBlock.REGISTRY.getId(this.cropC));
      tag.putInt(keys[0], WorldBlock.REGISTRY.getId(this.cropD));
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      String[] keys = stringTable;
      // Each crop is restored by passing its stored id to WorldBlock.byId.
      this.cropA = WorldBlock.byId(tag.getInt(keys[3]));
      this.cropB = WorldBlock.byId(tag.getInt(keys[6]));
      this.cropC = WorldBlock.byId(tag.getInt(keys[1]));
      this.cropD = WorldBlock.byId(tag.getInt(keys[2]));
   }

   private WorldBlock pickCrop(Random random) {
      try {
         // Results 2 to 4 fall through to wheat. Wheat therefore comes up with chance 3/5, and
         // carrots and potatoes with 1/5 each.
         switch(random.nextInt(5)) {
         case 0:
            return Blocks2.carrots;
         case 1:
            return Blocks2.potatoes;
         default:
            return Blocks2.wheat;
         }
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }
   }

   public static Farm create(StartWell context, List components, Random random, int x, int y, int z, Direction2 facing, int depth) {
      // The box spans 13 along x, 4 high and 9 along z, turned to match facing, with zero offset
      // from x, y, z.
      BoundingBox box = BoundingBox.createOriented(x, y, z, 0, 0, 0, 13, 4, 9, facing);

      try {
         // Null means the box fails isValidRegion or overlaps a piece already in components.
         return !isValidRegion(box) ? null : (BoundedPiece.findIntersecting(components, box) != null ? null : new Farm(context, depth, random, box, facing));
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox area) {
      String key = BoundedPiece.getStringKey();
      int row;

      prepare: {
         try {
            row = this.groundLevel;
            if (key != null) {
               break prepare;
            }

            // A negative groundLevel means the height has not been measured yet. It is computed
            // once and kept for later calls.
            if (row < 0) {
               this.groundLevel = this.computeAverageHeight(world, area);
               if (this.groundLevel < 0) {
                  // If no average height is found, the piece is left unbuilt but still reported as
                  // done.
                  return true;
               }

               // Shifts the box vertically so its top sits three blocks above ground. With
               // groundLevel 64 and maxY 70, the offset is 64 - 70 + 4 - 1 = -3, giving maxY 67
               // and, with a height of 4, a floor at 64.
               this.bounds.offset(0, this.groundLevel - this.bounds.maxY + 4 - 1, 0);
            }
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }

         try {
            this.fillRegionTwoStates(world, area, 0, 1, 0, 12, 4, 8, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            // Four farmland strips, each two blocks wide, lie at x 1–2, 4–5, 7–8 and 10–11 and run
            // along z 1..7.
            this.fillRegionTwoStates(world, area, 1, 0, 1, 2, 0, 7, Blocks2.farmland.getDefaultState(), Blocks2.farmland.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 4, 0, 1, 5, 0, 7, Blocks2.farmland.getDefaultState(), Blocks2.farmland.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 7, 0, 1, 8, 0, 7, Blocks2.farmland.getDefaultState(), Blocks2.farmland.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 10, 0, 1, 11, 0, 7, Blocks2.farmland.getDefaultState(), Blocks2.farmland.getDefaultState(), false);
            // Logs at x 0, 6 and 12, and at z 0 and 8, frame the field.
            this.fillRegionTwoStates(world, area, 0, 0, 0, 0, 0, 8, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 6, 0, 0, 6, 0, 8, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 12, 0, 0, 12, 0, 8, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 1, 0, 0, 11, 0, 0, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 1, 0, 8, 11, 0, 8, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
            // Water at x 3 lies between the first two strips, and water at x 9 lies between the
            // last two.
            this.fillRegionTwoStates(world, area, 3, 0, 1, 3, 0, 7, Blocks2.water.getDefaultState(), Blocks2.water.getDefaultState(), false);
            this.fillRegionTwoStates(world, area, 9, 0, 1, 9, 0, 7, Blocks2.water.getDefaultState(), Blocks2.water.getDefaultState(), false);
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }

         row = 1;
      }

      boolean skipCheck = key != null;

      while(true) {
         try {
            if (skipCheck || row <= 7) {
               // Each row from z 1 to 7 gets one crop per farmland column at y 1: cropA on x 1–2,
               // cropB on 4–5, cropC on 7–8 and cropD on 10–11. Every block draws its own growth
               // value from randomInt(random, 2, 7).
               this.placeBlock(world, this.cropA.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 1, 1, row, area);
               this.placeBlock(world, this.cropA.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 2, 1, row, area);
               this.placeBlock(world, this.cropB.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 4, 1, row, area);
               this.placeBlock(world, this.cropB.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 5, 1, row, area);
               this.placeBlock(world, this.cropC.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 7, 1, row, area);
               this.placeBlock(world, this.cropC.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 8, 1, row, area);
               this.placeBlock(world, this.cropD.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 10, 1, row, area);
               this.placeBlock(world, this.cropD.getStateFromMeta(MathHelper.randomInt(random, 2, 7)), 11, 1, row, area);
            } else {
               row = 0;
               if (key == null) {
                  break;
               }
            }
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }

         ++row;
         skipCheck = false;
      }

      // For each of the 13×9 columns, fillColumnUp starts at y 4 above the field, and
      // fillColumnDown places dirt from y -1 downward.
      for(int z = 0; z < 9; ++z) {
         for(int x = 0; x < 13; ++x) {
            try {
               this.fillColumnUp(world, x, 4, z, area);
               this.fillColumnDown(world, Blocks2.dirt.getDefaultState(), x, -1, z, area);
            } catch (WrappedReportException e) {
               throw unwrap(e);
            }
         }
      }

      return true;
   }

   /**
    * Returns the exception unchanged, so the caller throws the original.
    */
   private static WrappedReportException unwrap(WrappedReportException e) {
      return e;
   }
}
