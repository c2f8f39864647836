/*
 * Makes a variant biome that copies another biome's fields when built, then hands surface
 * building, terrain generation, spawning chance, tree choice, colors, class checks and temperature
 * category back to that biome. Only depth and scale differ, being raised by 0.1 and 0.2.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Random;

public class WrappedBiome extends Biome {
   /**
    * The wrapped biome that every overridden method delegates to.
    */
   protected Biome original;

   public WrappedBiome(int index, Biome original) {
      super(index);
      this.original = original;
      this.setColorWithFog(original.color, true);
      this.name = original.name + "";
      this.topBlock = original.topBlock;
      this.fillerBlock = original.fillerBlock;
      this.waterColor = original.waterColor;
      this.depth = original.depth;
      this.scale = original.scale;
      this.temperature = original.temperature;
      this.downfall = original.downfall;
      this.skyColor = original.skyColor;
      this.snowy = original.snowy;
      this.rainEnabled = original.rainEnabled;
      // Fresh lists, so adding or removing spawn entries here leaves the original's lists
      // untouched.
      this.creatureSpawns = Lists.newArrayList(original.creatureSpawns);
      this.monsterSpawns = Lists.newArrayList(original.monsterSpawns);
      this.ambientSpawns = Lists.newArrayList(original.ambientSpawns);
      this.waterCreatureSpawns = Lists.newArrayList(original.waterCreatureSpawns);
      this.temperature = original.temperature;
      this.downfall = original.downfall;
      // Overwrites the plain copy above, e.g. original depth 0.125 becomes 0.225 and scale 0.05
      // becomes 0.25.
      this.depth = original.depth + 0.1F;
      this.scale = original.scale + 0.2F;
   }

   @Override
   public void buildSurface(World world, Random rand, BlockPos boundsIn) {
      // Runs the original's surface builder but passes this wrapper as the biome argument.
      this.original.surfaceBuilder.populate(world, rand, this, boundsIn);
   }

   @Override
   public void generateTerrain(World worldIn, Random rand, IndexedStateMap chunkPrimerIn, int x, int z, double noiseVal) {
      this.original.generateTerrain(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
   }

   @Override
   public float getSpawningChance() {
      return this.original.getSpawningChance();
   }

   @Override
   public AbstractTreeFeature getRandomTree(Random rand) {
      return this.original.getRandomTree(rand);
   }

   @Override
   public int getFoliageColorAt(BlockPos pos) {
      return this.original.getFoliageColorAt(pos);
   }

   @Override
   public int getGrassColorAt(BlockPos pos) {
      return this.original.getGrassColorAt(pos);
   }

   @Override
   public Class getBiomeClass() {
      return this.original.getBiomeClass();
   }

   @Override
   public boolean isSameBiomeClass(Biome otherBiome) {
      return this.original.isSameBiomeClass(otherBiome);
   }

   @Override
   public BiomeType getTempCategory() {
      // Also delegated, so the category follows the original biome.
      return this.original.getTempCategory();
   }
}
