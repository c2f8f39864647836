package net;

public class SeedSource extends SeededRandom {
   public SeedSource(long seed) {
      super(seed);
   }

   @Override
   public int[] nextInts(int x, int y, int width, int height) {
      int[] tiles = IntArrayPool.acquire(width * height);

      for (int row = 0; row < height; ++row) {
         for (int column = 0; column < width; ++column) {
            this.mix((long)(x + column), (long)(y + row));
            // About one tile in ten becomes 1; the rest stay 0.
            tiles[column + row * width] = this.nextInt(10) == 0 ? 1 : 0;
         }
      }

      // the tile at the origin is always set when it lies inside the area
      if (x > -width && x <= 0 && y > -height && y <= 0) {
         // Offsets -x, -y locate the origin; x=-2, y=-1, width 5 gives index 7.
         tiles[-x + -y * width] = 1;
      }

      return tiles;
   }
}
