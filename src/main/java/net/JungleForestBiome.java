/*
 * Configures a jungle-style biome whose boolean flag sets lake count, an extra Ocelot entry in the
 * monster spawns and whether tall TreeFeature trees can appear. Tree and grass choices are drawn
 * from the supplied Random, mostly as new feature objects per call. buildSurface runs the base
 * pass first and then adds one column feature and fifty vine attempts.
 */
package net;

import java.util.Random;

public class JungleForestBiome extends Biome {
   private boolean jungle;
   private static final BlockState jungleLogState;
   private static final BlockState jungleLeafState;
   private static final BlockState oakLeafState;

   static {
      // The jungle log and both leaf states are built once and reused by every tree feature this
      // class creates.
      jungleLogState = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.JUNGLE);
      jungleLeafState = Blocks2.LEAVES.getDefaultState().withProperty(BlockNewLeaves.VARIANT, WoodType.JUNGLE).withProperty(BlockLeavesDecay.DECAYABLE, Boolean.valueOf(false));
      oakLeafState = Blocks2.LEAVES.getDefaultState().withProperty(BlockNewLeaves.VARIANT, WoodType.OAK).withProperty(BlockLeavesDecay.DECAYABLE, Boolean.valueOf(false));
   }

   public JungleForestBiome(int id, boolean jungle) {
      super(id);
      this.jungle = jungle;
      if(jungle) {
         // The flag picks 2 or 50 for waterLakeCount before the shared tree counts are set.
         this.surfaceBuilder.waterLakeCount = 2;
      } else {
         this.surfaceBuilder.waterLakeCount = 50;
      }

      this.surfaceBuilder.treeCountMin = 25;
      this.surfaceBuilder.treeCountMax = 4;
      if(!jungle) {
         // The Ocelot entry is added only when the flag is false.
         this.monsterSpawns.add(new SpawnEntry(Ocelot.class, 2, 1, 1));
      }

      this.creatureSpawns.add(new SpawnEntry(LegacyEntity93.class, 10, 4, 4));
   }

   @Override
   public AbstractTreeFeature getRandomTree(Random random) {
      // fancyTree comes one time in ten; of the rest, half get an OreClusterFeature with oak
      // leaves, a third of the remainder get a 10 to 20 TreeFeature when the flag is false, and
      // the others a WorldGenBigTree with base height 4 to 10.
      return random.nextInt(10) == 0?fancyTree:(random.nextInt(2) == 0?new OreClusterFeature(jungleLogState, oakLeafState):(!this.jungle && random.nextInt(3) == 0?new TreeFeature(false, 10, 20, jungleLogState, jungleLeafState):new WorldGenBigTree(false, 4 + random.nextInt(7), jungleLogState, jungleLeafState, true)));
   }

   @Override
   public Feature2 getRandomGrass(Random random) {
      // One call in four yields ferns, the rest grass, each as a new feature.
      return random.nextInt(4) == 0?new ScatterPatchFeature(Blocks3.FERN):new ScatterPatchFeature(Blocks3.GRASS);
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos pos) {
      super.buildSurface(world, random, pos);
      int offsetX = random.nextInt(16) + 8;
      int offsetZ = random.nextInt(16) + 8;
      // Random.nextInt needs a positive bound, so this assumes the surface Y is above zero; the
      // column lands anywhere below twice that height.
      int offsetY = random.nextInt(world.getHeight(pos.add(offsetX, 0, offsetZ)).getY() * 2);
      (new ColumnFeature2()).generate(world, random, pos.add(offsetX, offsetY, offsetZ));
      ConnectingBlockFeature vines = new ConnectingBlockFeature();

      // Fifty vine attempts start at Y 128 with X and Z offsets of 8 to 23.
      for(int attempt = 0; attempt < 50; ++attempt) {
         offsetX = random.nextInt(16) + 8;
         vines.generate(world, random, pos.add(offsetX, 128, random.nextInt(16) + 8));
      }

   }

   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }
}
