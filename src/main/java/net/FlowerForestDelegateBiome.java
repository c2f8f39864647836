/*
 * A WrappedBiome that keeps the FlowerForestBiome that created it and builds surfaces by calling
 * the original biome's buildSurface.
 */
package net;

import java.util.Random;

class FlowerForestDelegateBiome extends WrappedBiome {
   final FlowerForestBiome owner;

   FlowerForestDelegateBiome(FlowerForestBiome owner, int id, Biome original) {
      super(id, original);
      this.owner = owner;
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos pos) {
      this.original.buildSurface(world, random, pos);
   }
}
