/*
 * Merges two layers cell by cell: the first supplies a base grid and the second a river mask, and
 * rivers are written into the base everywhere except over ocean cells. Reseeding passes one seed
 * to both inputs and then to this layer.
 */
package net;

public class CompositeLayer extends SeededRandom {
   private SeededRandom first;
   private SeededRandom second;

   public CompositeLayer(long seed, SeededRandom first, SeededRandom second) {
      super(seed);
      this.first = first;
      this.second = second;
   }

   @Override
   public void reseed(long seed) {
      this.first.reseed(seed);
      this.second.reseed(seed);
      super.reseed(seed);
   }

   @Override
   public int[] nextInts(int x, int y, int width, int height) {
      int[] ints = this.first.nextInts(x, y, width, height);

      int[] secondInts = this.second.nextInts(x, y, width, height);
      // The result goes into an array from the pool, sized for exactly width*height cells.
      int[] out = IntArrayPool.acquire(width * height);

      for (int i = 0; i < width * height; i++) {
         // Ocean and deep ocean keep the base value even where the mask marks a river, so rivers
         // stop at the coast.
         if (ints[i] == Biome.OCEAN.id) {
            out[i] = ints[i];
         } else if (ints[i] == Biome.DEEP_OCEAN.id) {
            out[i] = ints[i];
         } else if (secondInts[i] == Biome.RIVER.id) {
            if (ints[i] == Biome.SNOWY_TUNDRA.id) {
               out[i] = Biome.FROZEN_RIVER.id;
            } else if (ints[i] == Biome.MUSHROOM_FIELDS.id || ints[i] == Biome.MUSHROOM_FIELD_SHORE.id) {
               out[i] = Biome.MUSHROOM_FIELD_SHORE.id;
            } else {
               // Masking keeps only the low eight bits of the river value; for example, 263
               // becomes 7.
               out[i] = secondInts[i] & 255;
            }
         } else {
            out[i] = ints[i];
         }
      }

      return out;
   }
}
