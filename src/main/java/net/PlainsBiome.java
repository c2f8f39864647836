/*
 * Configures a plains biome with horse spawns, mostly AcaciaTreeFeature trees and seven scattered
 * grass attempts per surface pass, and derives a MutatedPlainsBiome with adjusted climate and
 * terrain values.
 */
package net;

import java.util.Random;

public class PlainsBiome extends Biome {
   private static final AcaciaTreeFeature grassFeature = new AcaciaTreeFeature(false);

   protected PlainsBiome(int id) {
      super(id);
      this.creatureSpawns.add(new SpawnEntry(Horse.class, 1, 2, 6));
      this.surfaceBuilder.waterLakeCount = 1;
      this.surfaceBuilder.treeCountMax = 4;
      this.surfaceBuilder.treeCountMin = 20;
   }

   @Override
   public AbstractTreeFeature getRandomTree(Random random) {
      // nextInt(5) > 0 holds four times in five, so regularTree appears one time in five.
      return random.nextInt(5) > 0?grassFeature:regularTree;
   }

   @Override
   protected Biome createMutatedVariant(int mutatedId) {
      Biome mutated = new MutatedPlainsBiome(mutatedId, this);
      // Each value moves toward a fixed target; for example a temperature of 0.8 becomes 0.9 and a
      // depth of 0.2 becomes 0.4.
      mutated.temperature = (this.temperature + 1.0F) * 0.5F;
      mutated.depth = this.depth * 0.5F + 0.3F;
      mutated.scale = this.scale * 0.5F + 1.2F;
      return mutated;
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos pos) {
      // The shared SURFACE_BUILDER_NOISE is set to grass first because other biomes change its
      // plant type.
      SURFACE_BUILDER_NOISE.setPlantType(Blocks.GRASS);

      // All seven attempts run; unlike the flower forest there is no early stop on success.
      for(int attempt = 0; attempt < 7; ++attempt) {
         int offsetX = random.nextInt(16) + 8;
         int offsetZ = random.nextInt(16) + 8;
         int offsetY = random.nextInt(world.getHeight(pos.add(offsetX, 0, offsetZ)).getY() + 32);
         SURFACE_BUILDER_NOISE.generate(world, random, pos.add(offsetX, offsetY, offsetZ));
      }

      super.buildSurface(world, random, pos);
   }

   /**
    * Returns its argument unchanged.
    */
   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }
}
