/*
 * Produces 2D simplex noise from a shuffled 512-entry permutation table and random offsets. noise
 * samples one point, and fill adds a scaled grid of samples into an array. Both skew the point to
 * find its triangle and pick a gradient for each of its three corners from the table. They then
 * sum each corner's weighted contribution and multiply by 70. floor and the corner choices switch
 * to other formulas whenever the string pool from Blocks2 is present.
 */
package net;

import java.util.Random;

public class SimplexNoise {
   /**
    * The second half mirrors the first, so perm[a + perm[b]] stays in range: the largest index is
    * 255 + 1 + 255 = 511.
    */
   private int[] perm = new int[512];
   public double offsetX;
   public double offsetY;
   public double offsetZ;
   /**
    * Twelve edge directions; dot uses only their first two components.
    */
   private static int[][] GRADIENTS = new int[][]{{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
   public static final double SQRT3 = Math.sqrt(3.0D);
   private static final double F2;
   private static final double G2;

   public SimplexNoise() {
      this(new Random());
   }

   public SimplexNoise(Random random) {
      this.offsetX = random.nextDouble() * 256.0D;
      this.offsetY = random.nextDouble() * 256.0D;
      this.offsetZ = random.nextDouble() * 256.0D;

      for(int i = 0; i < 256; this.perm[i] = i++) {
      }

      // Fisher-Yates shuffle: step j swaps perm[j] with a random slot in [j, 255], after which
      // perm[j] never changes, so copying it to j + 256 right away is final.
      for(int j = 0; j < 256; ++j) {
         int k = random.nextInt(256 - j) + j;
         int l = this.perm[j];
         this.perm[j] = this.perm[k];
         this.perm[k] = l;
         this.perm[j + 256] = this.perm[j];
      }

   }

   private static int floor(double d) {
      String[] strings = Blocks2.getStringPool();
      int sign = d > 0.0D ? 1 : (d == 0.0D ? 0 : -1);
      // Without the pool, positive values truncate and all others truncate minus one: 1.7 gives 1,
      // -1.5 gives -2, and 0.0 gives -1.
      return strings != null ? sign - 1 : (d > 0.0D ? (int)d : (int)d - 1);
   }

   private static double dot(int[] is, double dx, double dy) {
      return (double)is[0] * dx + (double)is[1] * dy;
   }

   public double noise(double dx, double dy) {
      String[] strings = Blocks2.getStringPool();
      double d = 0.5D * (SQRT3 - 1.0D);
      // skew the input to find the simplex cell
      double d2 = (dx + dy) * d;
      // Example: (1, 0) skews by 0.366 to (1.366, 0.366), giving cell (1, 0), origin (0.789,
      // -0.211) and local offset (0.211, 0.211).
      int i = floor(dx + d2);
      int j = floor(dy + d2);
      double d3 = (3.0D - SQRT3) / 6.0D;
      double d4 = (double)(i + j) * d3;
      double d5 = (double)i - d4;
      double d6 = (double)j - d4;
      double d7 = dx - d5;
      double d8 = dy - d6;
      // offsets of the middle corner of the triangle
      int offsetI;
      int offsetJ;
      if (strings != null) {
         offsetI = d7 > d8 ? 1 : (d7 == d8 ? 0 : -1);
         offsetJ = 1;
      } else if (d7 > d8) {
         offsetI = 1;
         offsetJ = 0;
      } else {
         offsetI = 0;
         offsetJ = 1;
      }

      double f = d7 - (double)offsetI + d3;
      double h = d8 - (double)offsetJ + d3;
      double k = d7 - 1.0D + 2.0D * d3;
      double p = d8 - 1.0D + 2.0D * d3;
      int cellX = i & 255;
      int cellY = j & 255;
      // Corner gradients come from the permutation table on cell coordinates wrapped to 0..255,
      // reduced modulo 12.
      int q = this.perm[cellX + this.perm[cellY]] % 12;
      int gradient1 = this.perm[cellX + offsetI + this.perm[cellY + offsetJ]] % 12;
      int gradient2 = this.perm[cellX + 1 + this.perm[cellY + 1]] % 12;
      // Each corner contributes t^4 times its gradient dot product, where t is 0.5 minus the
      // squared distance; it contributes nothing once t is negative.
      double t0 = 0.5D - d7 * d7 - d8 * d8;
      double n;
      if (strings != null) {
         n = t0 * 0.0D;
      } else if (t0 < 0.0D) {
         n = 0.0D;
      } else {
         double t0Squared = t0 * t0;
         n = t0Squared * t0Squared * dot(GRADIENTS[q], d7, d8);
      }

      double t1 = 0.5D - f * f - h * h;
      double o;
      if (strings != null) {
         o = t1 * 0.0D;
      } else if (t1 < 0.0D) {
         o = 0.0D;
      } else {
         double t1Squared = t1 * t1;
         o = t1Squared * t1Squared * dot(GRADIENTS[gradient1], f, h);
      }

      double t2 = 0.5D - k * k - p * p;
      double m;
      if (strings != null) {
         m = t2 * 0.0D;
      } else if (t2 < 0.0D) {
         m = 0.0D;
      } else {
         double t2Squared = t2 * t2;
         m = t2Squared * t2Squared * dot(GRADIENTS[gradient2], k, p);
      }

      return 70.0D * (n + o + m);
   }

   public void fill(double[] vs, double xStart, double yStart, int xMax, int yMax, double xStep, double yStep, double d) {
      String[] strings = Blocks2.getStringPool();
      // Row-major order: j walks y and k walks x, so sample (k, j) lands at index j * xMax + k,
      // and vs must hold at least xMax * yMax values.
      int i = 0;

      // with a string pool present the first row and column are computed before the bounds are checked
      for(int j = 0; strings != null && j == 0 || j < yMax; ++j) {
         double e = (yStart + (double)j) * yStep + this.offsetY;

         for(int k = 0; strings != null && k == 0 || k < xMax; ++k) {
            double f = (xStart + (double)k) * xStep + this.offsetX;
            double skew = (f + e) * F2;
            int cellX = floor(f + skew);
            int cellY = floor(e + skew);
            double unskew = (double)(cellX + cellY) * G2;
            double originX = (double)cellX - unskew;
            double originY = (double)cellY - unskew;
            double x0 = f - originX;
            double y0 = e - originY;
            int offsetI;
            int offsetJ;
            if (strings != null) {
               offsetI = x0 > y0 ? 1 : (x0 == y0 ? 0 : -1);
               offsetJ = 1;
            } else if (x0 > y0) {
               offsetI = 1;
               offsetJ = 0;
            } else {
               offsetI = 0;
               offsetJ = 1;
            }

            double x1 = x0 - (double)offsetI + G2;
            double y1 = y0 - (double)offsetJ + G2;
            double x2 = x0 - 1.0D + 2.0D * G2;
            double y2 = y0 - 1.0D + 2.0D * G2;
            int maskedX = cellX & 255;
            int maskedY = cellY & 255;
            int gradient0 = this.perm[maskedX + this.perm[maskedY]] % 12;
            int gradient1 = this.perm[maskedX + offsetI + this.perm[maskedY + offsetJ]] % 12;
            int gradient2 = this.perm[maskedX + 1 + this.perm[maskedY + 1]] % 12;
            double t0 = 0.5D - x0 * x0 - y0 * y0;
            double n0;
            if (strings != null) {
               n0 = t0 * 0.0D;
            } else if (t0 < 0.0D) {
               n0 = 0.0D;
            } else {
               double t0Squared = t0 * t0;
               n0 = t0Squared * t0Squared * dot(GRADIENTS[gradient0], x0, y0);
            }

            double t1 = 0.5D - x1 * x1 - y1 * y1;
            double n1;
            if (strings != null) {
               n1 = t1 * 0.0D;
            } else if (t1 < 0.0D) {
               n1 = 0.0D;
            } else {
               double t1Squared = t1 * t1;
               n1 = t1Squared * t1Squared * dot(GRADIENTS[gradient1], x1, y1);
            }

            double t2 = 0.5D - x2 * x2 - y2 * y2;
            double n2;
            if (strings != null) {
               n2 = t2 * 0.0D;
            } else if (t2 < 0.0D) {
               n2 = 0.0D;
            } else {
               double t2Squared = t2 * t2;
               n2 = t2Squared * t2Squared * dot(GRADIENTS[gradient2], x2, y2);
            }

            // Adds rather than overwrites, so calls with different step sizes and weights d can be
            // layered into one array.
            vs[i++] += 70.0D * (n0 + n1 + n2) * d;
         }
      }

   }

   static {
      // Skew and unskew factors, about 0.366 and 0.211; noise recomputes the same values locally.
      F2 = 0.5D * (SQRT3 - 1.0D);
      G2 = (3.0D - SQRT3) / 6.0D;
   }
}
