/*
 * Blends a biome color for a block by sampling the 3x3 horizontal square around it and averaging
 * each RGB channel. Three shared evaluators decide which biome color is read, and each public
 * getter only picks one and delegates to averageColor.
 */
package net;

import java.util.Iterator;

public class AverageColorCalculator {
   private static final Evaluator foliageColor = new EntityLookup();
   private static final Evaluator grassColor = new PositionCheck();
   private static final Evaluator waterColor = new FieldGroupReader();

   // averages the colors of the 3x3 area around the position
   private static int averageColor(WorldAccess2 world, BlockPos pos, Evaluator colorGetter) {
      int mode = ColorFlags.getMode();
      int red = 0;
      int green = 0;
      int blue = 0;
      Iterator iterator = BlockPos.getAllInBox(pos.add(-1, 0, -1), pos.add(1, 0, 1)).iterator();
      // When the mode is zero, the first pass skips the hasNext check, so at least one position is
      // read; every later pass checks first.
      boolean checkNext = mode != 0;

      while(true) {
         if (checkNext && !iterator.hasNext()) {
            // Dividing by nine assumes the full 3x3 box, so red channels summing to 900 give a red
            // value of 100.
            return (red / 9 & 0xff) << 16 | (green / 9 & 0xff) << 8 | blue / 9 & 0xff;
         }

         MutablePos current = (MutablePos)iterator.next();
         int color = colorGetter.getColor(world.getBiome(current), current);
         // Channels are summed separately after unpacking, so one channel's total cannot carry
         // into the next.
         red += (color & 0xff0000) >> 16;
         green += (color & 0xff00) >> 8;
         blue += color & 0xff;
         checkNext = true;
      }
   }

   public static int getFoliageColor(WorldAccess2 world, BlockPos pos) {
      return averageColor(world, pos, foliageColor);
   }

   public static int getGrassColor(WorldAccess2 world, BlockPos pos) {
      return averageColor(world, pos, grassColor);
   }

   public static int getWaterColor(WorldAccess2 world, BlockPos pos) {
      return averageColor(world, pos, waterColor);
   }
}
