/*
 * Chooses a chunk's structure pieces from the biome at its centre block, then initialises the
 * container.
 */
package net;

import java.util.Random;

public class StructureChunk extends WidgetContainer {
   public StructureChunk() {
   }

   public StructureChunk(World world, Random random, int chunkX, int chunkZ) {
      super(chunkX, chunkZ);
      String flag = BoundedPiece.getStringKey();
      // The centre sample for chunk (2, -1) is block (40, 0, -8).
      Biome biome = world.getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
      // With no string key, jungle and jungle hills get a Model, swamp a ForestCabinPiece, and
      // desert and desert hills a Renderer. Any other biome gets no pieces.
      if (flag == null) {
         if (biome == Biome.JUNGLE) {
            super.children.add(new Model(random, chunkX * 16, chunkZ * 16));
         } else if (biome == Biome.JUNGLE_HILLS) {
            super.children.add(new Model(random, chunkX * 16, chunkZ * 16));
         } else if (biome == Biome.SWAMP) {
            super.children.add(new ForestCabinPiece(random, chunkX * 16, chunkZ * 16));
         } else if (biome == Biome.DESERT) {
            super.children.add(new Renderer(random, chunkX * 16, chunkZ * 16));
         } else if (biome == Biome.DESERT_HILLS) {
            super.children.add(new Renderer(random, chunkX * 16, chunkZ * 16));
         }
      } else if (biome == Biome.JUNGLE) {
         super.children.add(new Renderer(random, chunkX * 16, chunkZ * 16));
         super.children.add(new Model(random, chunkX * 16, chunkZ * 16));
      }

      super.init();
   }
}
