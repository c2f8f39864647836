/*
 * Configures a forest biome whose behaviour is set by an integer variant fixed at construction:
 * variant 1 picks flowers from positional noise and adds double-plant patches, variant 2 changes
 * colours and climate, and variant 3 packs trees into a grid and tints grass. The tree features
 * and the mutated name are built once in the static block and shared by every instance.
 * buildSurface places variant-specific trees and plant patches before Biome.buildSurface runs, and
 * createMutatedVariant chooses the mutated form by this biome's id.
 */
package net;

import java.util.Random;

public class FlowerForestBiome extends Biome {
   protected static final BirchFeature altBirchTree;
   protected static final BirchFeature birchTree;
   /**
    * getRandomTree returns these shared instances, so no tree feature is allocated per call.
    */
   protected static final DarkOakTreeFeature flowerFeature;
   /**
    * Only 0 to 3 are tested; any other value keeps just the base settings from the constructor.
    */
   private int variant;
   /**
    * Assigned as the name of the variant 1 biome that createMutatedVariant builds for the forest
    * id.
    */
   private static final String mutatedName;

   static {
      // decodes the name given to the mutated forest
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int key;
         // The key cycles with the index modulo 7, so the XOR mask 127 ^ key repeats every seven
         // characters.
         switch(index % 7) {
         case 0:
            key = 59;
            break;
         case 1:
            key = 96;
            break;
         case 2:
            key = 107;
            break;
         case 3:
            key = 94;
            break;
         case 4:
            key = 117;
            break;
         case 5:
            key = 58;
            break;
         default:
            key = 62;
         }

         chars[index] = (char)(chars[index] ^ (127 ^ key));
      }

      mutatedName = (new String(chars)).intern();
      altBirchTree = new BirchFeature(false, true);
      birchTree = new BirchFeature(false, false);
      flowerFeature = new DarkOakTreeFeature(false);
   }

   /**
    * Base lake and tree counts are set first and then overridden per variant, so variant 1 ends
    * with waterLakeCount 6, treeCountMin 1 and treeCountMax 100.
    */
   public FlowerForestBiome(int id, int variant) {
      super(id);
      this.variant = variant;
      this.surfaceBuilder.waterLakeCount = 10;
      this.surfaceBuilder.treeCountMin = 2;
      if(this.variant == 1) {
         this.surfaceBuilder.waterLakeCount = 6;
         this.surfaceBuilder.treeCountMax = 100;
         this.surfaceBuilder.treeCountMin = 1;
      }

      this.setWaterColor(5159473);
      this.setClimate(0.7F, 0.8F);
      // This setClimate call comes after the shared one, so variant 2 keeps 0.6 and 0.6.
      if(this.variant == 2) {
         this.fogColor = 353825;
         this.color = 3175492;
         this.setClimate(0.6F, 0.6F);
      }

      if(this.variant == 0) {
         this.creatureSpawns.add(new SpawnEntry(EntityLiving.class, 5, 4, 4));
      }

      if(this.variant == 3) {
         this.surfaceBuilder.waterLakeCount = -999;
      }

   }

   @Override
   protected Biome setColorWithFog(int color, boolean darkenFog) {
      // Variant 2 ignores the current fog colour and always restarts from 353825 before the
      // optional darkening.
      if(this.variant == 2) {
         this.fogColor = 353825;
         this.color = color;
         if(darkenFog) {
            // The mask clears the low bit of each 8-bit channel so the shift halves every channel
            // without bits moving between them; 353825 becomes 144144.
            this.fogColor = (this.fogColor & 16711422) >> 1;
         }

         return this;
      } else {
         return super.setColorWithFog(color, darkenFog);
      }
   }

   @Override
   public AbstractTreeFeature getRandomTree(Random random) {
      // Variant 3 returns flowerFeature two times in three; otherwise variant 2 always gets
      // birchTree without drawing nextInt(5), and the rest get regularTree four times in five and
      // birchTree once.
      return this.variant != 3 || random.nextInt(3) <= 0?(this.variant != 2 && random.nextInt(5) != 0?regularTree:birchTree):flowerFeature;
   }

   @Override
   public Entity4 getRandomFlower(Random random, BlockPos pos) {
      if(this.variant == 1) {
         // Dividing by 48 makes the flower type change slowly across blocks; the 0.9999 cap keeps
         // the computed index below values().length.
         double noise = MathUtils.clamp((1.0D + FOLIAGE_NOISE.sample(pos.getX() / 48.0D, pos.getZ() / 48.0D)) / 2.0D, 0.0D, 0.9999D);
         Entity4 flower = Entity4.values()[(int)(noise * Entity4.values().length)];
         // BLUE_ORCHID is swapped for POPPY, so it is never returned here.
         return flower == Entity4.BLUE_ORCHID?Entity4.POPPY:flower;
      } else {
         return super.getRandomFlower(random, pos);
      }
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos pos) {
      if(this.variant == 3) {
         // fills the chunk with a 4x4 grid of trees
         for(int gridX = 0; gridX < 4; ++gridX) {
            for(int gridZ = 0; gridZ < 4; ++gridZ) {
               // Cells lie four blocks apart with a jitter of 0 to 2, so for gridX 0 the X offset
               // is 9 to 11 and for gridX 3 it is 21 to 23; getHeight lifts the position to the
               // surface.
               BlockPos treePos = world.getHeight(pos.add(gridX * 4 + 1 + 8 + random.nextInt(3), 0, gridZ * 4 + 1 + 8 + random.nextInt(3)));
               // One cell in twenty gets a leaf blob instead of a tree.
               if(random.nextInt(20) == 0) {
                  (new LeafBlobFeature()).generate(world, random, treePos);
               } else {
                  AbstractTreeFeature tree = this.getRandomTree(random);
                  tree.prepare();
                  // postGenerate runs only when generate reports success.
                  if(tree.generate(world, random, treePos)) {
                     tree.postGenerate(world, random, treePos);
                  }
               }
            }
         }
      }

      // Gives -3 to 1 patches, so a plain forest gets one patch one time in five and none
      // otherwise; variant 1 shifts the range to -1 to 3.
      int patches = random.nextInt(5) - 3;
      if(this.variant == 1) {
         patches += 2;
      }

      for(int patch = 0; patch < patches; ++patch) {
         int type = random.nextInt(3);
         if(type == 0) {
            // SURFACE_BUILDER_NOISE is a shared static, so its plant type is set again for every
            // patch.
            SURFACE_BUILDER_NOISE.setPlantType(Blocks.SYRINGA);
         } else if(type == 1) {
            SURFACE_BUILDER_NOISE.setPlantType(Blocks.ROSE);
         } else if(type == 2) {
            SURFACE_BUILDER_NOISE.setPlantType(Blocks.PAEONIA);
         }

         // Up to five positions are tried per patch, stopping at the first that generates.
         for(int attempt = 0; attempt < 5; ++attempt) {
            int offsetX = random.nextInt(16) + 8;
            int offsetZ = random.nextInt(16) + 8;
            // Y is drawn from 0 up to 31 blocks above the surface height.
            int offsetY = random.nextInt(world.getHeight(pos.add(offsetX, 0, offsetZ)).getY() + 32);
            BlockPos plantPos = new BlockPos(pos.getX() + offsetX, offsetY, pos.getZ() + offsetZ);
            if(SURFACE_BUILDER_NOISE.generate(world, random, plantPos)) {
               break;
            }
         }
      }

      // The base surface pass runs after the grid and patches.
      super.buildSurface(world, random, pos);
   }

   @Override
   public int getGrassColorAt(BlockPos pos) {
      int grassColor = super.getGrassColorAt(pos);
      // For variant 3 the base colour is masked per channel, 2634762 is added and the sum halved,
      // pulling the grass toward that colour.
      return this.variant == 3?(grassColor & 16711422) + 2634762 >> 1:grassColor;
   }

   @Override
   protected Biome createMutatedVariant(int mutatedId) {
      // The forest id gets a fresh variant 1 biome with scale raised by 0.2; setColorWithFog
      // reaches Biome's version because only variant 2 overrides it.
      if(this.id == Biome.FOREST.id) {
         FlowerForestBiome flowerForest = new FlowerForestBiome(mutatedId, 1);
         flowerForest.setHeight(new Vector2(this.depth, this.scale + 0.2F));
         flowerForest.setName(mutatedName);
         flowerForest.setColorWithFog(6976549, true);
         flowerForest.setWaterColor(8233509);
         return flowerForest;
      } else {
         // Birch forest and birch forest hills get a WeightedSelector, any other id a
         // FlowerForestDelegateBiome, each given this biome twice.
         return this.id != Biome.BIRCH_FOREST.id && this.id != Biome.BIRCH_FOREST_HILLS.id?new FlowerForestDelegateBiome(this, mutatedId, this):new WeightedSelector(this, mutatedId, this);
      }
   }

   /**
    * Returns its argument unchanged.
    */
   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }
}
