/*
 * Replaces blocks accepted by a predicate with a fixed block state inside a chain of ellipsoids
 * strung along a short random horizontal line centred eight blocks past the given position on X
 * and Z. The single size value sets the number of ellipsoids, the length of the line and the
 * maximum spread of each ellipsoid.
 */
package net;

import com.google.common.base.Predicate;

import java.util.Random;

public class BlobFeature extends Feature2 {
   private final BlockState state;
   /**
    * Used as the step count, as the line's half-length scale (replaceable / 8) and as the spread
    * scale (replaceable / 16); at zero the loop never runs and nothing is placed.
    */
   private final int replaceable;
   private final Predicate matcher;

   public BlobFeature(BlockState state, int replaceable) {
      this(state, replaceable, BlockMatcher.of(Blocks2.defaultBlobTarget));
   }

   public BlobFeature(BlockState state, int replaceable, Predicate matcher) {
      this.state = state;
      this.replaceable = replaceable;
      this.matcher = matcher;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      // The angle lies in [0, π), and the two endpoints mirror each other about the centre; e.g.
      // replaceable 8 and angle π/2 give startX = x + 9, endX = x + 7, and both Z values x + 8.
      float angle = random.nextFloat() * 3.1415927F;
      double startX = pos.getX() + 8 + MathUtils.sin(angle) * this.replaceable / 8.0F;
      double endX = pos.getX() + 8 - MathUtils.sin(angle) * this.replaceable / 8.0F;
      double startZ = pos.getZ() + 8 + MathUtils.cos(angle) * this.replaceable / 8.0F;
      double endZ = pos.getZ() + 8 - MathUtils.cos(angle) * this.replaceable / 8.0F;
      // Each end's height is offset by -2, -1 or 0 independently, so the line can tilt slightly.
      double startY = pos.getY() + random.nextInt(3) - 2;
      double endY = pos.getY() + random.nextInt(3) - 2;

      // Places ellipsoids along the line from start to end.
      for (int step = 0; step < this.replaceable; step++) {
         float progress = (float)step / this.replaceable;
         double centerX = startX + (endX - startX) * progress;
         double centerY = startY + (endY - startY) * progress;
         double centerZ = startZ + (endZ - startZ) * progress;
         double spread = random.nextDouble() * this.replaceable / 16.0;
         // sin(π·progress) is 0 at the start and peaks at mid-line, so diameters grow from 1
         // toward 2·spread + 1 in the middle.
         double sizeHorizontal = (MathUtils.sin(3.1415927F * progress) + 1.0F) * spread + 1.0;
         double sizeVertical = (MathUtils.sin(3.1415927F * progress) + 1.0F) * spread + 1.0;
         int minX = MathUtils.floor(centerX - sizeHorizontal / 2.0);
         int minY = MathUtils.floor(centerY - sizeVertical / 2.0);
         int minZ = MathUtils.floor(centerZ - sizeHorizontal / 2.0);
         int maxX = MathUtils.floor(centerX + sizeHorizontal / 2.0);
         int maxY = MathUtils.floor(centerY + sizeVertical / 2.0);
         int maxZ = MathUtils.floor(centerZ + sizeHorizontal / 2.0);

         for (int x = minX; x <= maxX; x++) {
            // Each axis is scaled to the ellipsoid's half-size, so the sum of squares below 1
            // means the cell centre is inside; checking x and then y first skips inner loops
            // early.
            double dx = (x + 0.5 - centerX) / (sizeHorizontal / 2.0);
            if (dx * dx < 1.0) {
               for (int y = minY; y <= maxY; y++) {
                  double dy = (y + 0.5 - centerY) / (sizeVertical / 2.0);
                  if (dx * dx + dy * dy < 1.0) {
                     for (int z = minZ; z <= maxZ; z++) {
                        double dz = (z + 0.5 - centerZ) / (sizeHorizontal / 2.0);
                        if (dx * dx + dy * dy + dz * dz < 1.0) {
                           BlockPos target = new BlockPos(x, y, z);
                           // Only blocks the matcher accepts are overwritten; others inside the
                           // ellipsoid are left unchanged.
                           if (this.matcher.apply(world.getBlockState(target))) {
                              world.setBlockState(target, this.state, 2);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return true;
   }
}
