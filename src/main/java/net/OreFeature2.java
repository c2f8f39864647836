/*
 * A biome that swaps grass and dirt for stone or gravel based on a noise value and a per-instance
 * state, scatters ore blocks and stone-variant blobs on the surface, and usually returns an
 * alternative tree. The constructor sets the state to idle or building. createMutatedVariant
 * builds a copy that is marked done.
 */
package net;

import java.util.Random;

public class OreFeature2 extends Biome {
   private Feature2 stoneFeature = new BlobFeature(Blocks2.variantBlock.getDefaultState().withProperty(SpawnBlock.VARIANT, MonsterEggType.STONE), 9);
   private SpruceTreeFeature2 emptyFeature = new SpruceTreeFeature2(false);
   /**
    * These three values act as an enum for state: idle by default, building via the constructor
    * flag, done only via copyFrom.
    */
   private int stateIdle = 0;
   private int stateBuilding = 1;
   private int stateDone = 2;
   private int state;
   private static final String suffix;

   // decodes the suffix appended to the name of a copied biome
   static {
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int key;
         switch(index % 7) {
         case 0:
            key = 50;
            break;
         case 1:
            key = 42;
            break;
         case 2:
            key = 83;
            break;
         case 3:
            key = 31;
            break;
         case 4:
            key = 81;
            break;
         case 5:
            key = 119;
            break;
         default:
            key = 2;
         }

         // Each character is XORed with 87 and with a key that cycles through seven values by
         // position.
         chars[index] = (char)(chars[index] ^ 87 ^ key);
      }

      suffix = new String(chars).intern();
   }

   protected OreFeature2(int id, boolean b) {
      super(id);
      this.state = this.stateIdle;
      // A true flag raises the lake count to 3 and enters the building state.
      if (b) {
         this.surfaceBuilder.waterLakeCount = 3;
         this.state = this.stateBuilding;
      }

   }

   @Override
public AbstractTreeFeature getRandomTree(Random random) {
      try {
         // nextInt(3) yields 0, 1 or 2, so the empty feature is returned two times in three.
         if(random.nextInt(3) > 0) {
            return this.emptyFeature;
         }
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }

      return super.getRandomTree(random);
   }

   @Override
public void buildSurface(World level, Random random, BlockPos origin) {
      int mode = TerrainLayer.getMode();
      super.buildSurface(level, random, origin);
      // oreCount is 3 to 8, and each ore height is 4 to 31 above origin.
      int oreCount = 3 + random.nextInt(6);

      // with mode 0 the stone check is skipped and placing does not stop after oreCount
      for (int placed = 0; ; placed++) {
         int dx;
         if (placed < oreCount) {
            dx = random.nextInt(16);
         } else if (mode != 0) {
            break;
         } else {
            dx = 0;
         }

         BlockPos pos = origin.add(dx, random.nextInt(28) + 4, random.nextInt(16));
         if (mode == 0 || level.getBlockState(pos).getBlock() == Blocks2.stone) {
            level.setBlockState(pos, Blocks2.oreBlock.getDefaultState(), 2);
         }
      }

      // Seven blobs are tried at heights 0 to 63 within the 16 by 16 column.
      for (int i = 0; i < 7; i++) {
         BlockPos pos = origin.add(random.nextInt(16), random.nextInt(64), random.nextInt(16));
         this.stoneFeature.generate(level, random, pos);
      }

   }

   @Override
public void generateTerrain(World level, Random random, IndexedStateMap states, int x, int z, double noise) {
      int flag = TerrainLayer.getFlag();
      this.topBlock = Blocks2.grass.getDefaultState();
      this.fillerBlock = Blocks2.dirt.getDefaultState();

      if (flag != 0) {
         // the comparison of the noise with -1 is matched against stateBuilding
         int order = noise < -1.0D ? -1 : (noise == -1.0D ? 0 : 1);
         // Stone wins unless noise exceeds -1: noise -1.5 gives order -1, not 1, so stone; noise
         // 0.5 gives 1 and keeps grass and dirt.
         if (order != this.stateBuilding) {
            this.topBlock = Blocks2.stone.getDefaultState();
            this.fillerBlock = Blocks2.stone.getDefaultState();
         }
      } else if ((noise < -1.0D || noise > 2.0D) && this.state == this.stateDone) {
         this.topBlock = Blocks2.gravel.getDefaultState();
         this.fillerBlock = Blocks2.gravel.getDefaultState();
      } else if (noise > 1.0D && this.state != this.stateBuilding) {
         this.topBlock = Blocks2.stone.getDefaultState();
         this.fillerBlock = Blocks2.stone.getDefaultState();
      }

      this.placeSurfaceBlocks(level, random, states, x, z, noise);
   }

   private OreFeature2 copyFrom(Biome base) {
      this.state = this.stateDone;
      this.setColorWithFog(base.color, true);
      this.setName(String.valueOf(base.name) + suffix);
      this.setHeight(new Vector2(base.depth, base.scale));
      this.setClimate(base.temperature, base.downfall);
      return this;
   }

   @Override
protected Biome createMutatedVariant(int id) {
      // The flag is false, so the copy starts idle until copyFrom marks it done.
      return (new OreFeature2(id, false)).copyFrom(this);
   }

   private static WrappedReportException wrapException(WrappedReportException e) {
      return e;
   }
}
