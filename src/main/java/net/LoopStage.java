/*
 * Turns each tile of a parent layer's output into a biome id on the same grid. For each
 * coordinate, the tile's low bits choose a group of candidate biomes, and bits 8-11 mark a variant
 * that picks one fixed biome instead. A random pick inside a group is made after reseeding with
 * that coordinate, so the same position and seed give the same result. The quality passed in can
 * swap the filler group for ETA, or for EPSILON supply a fixed level that overrides every tile.
 */
package net;

public class LoopStage extends SeededRandom {
   /**
    * Desert appears three times in six, so a random pick from this default group lands on it half
    * the time.
    */
   private Biome[] fillerBlocks = new Biome[]{Biome.DESERT, Biome.DESERT, Biome.DESERT, Biome.SAVANNA, Biome.SAVANNA, Biome.PLAINS};
   private Biome[] grassBlocks;
   private Biome[] treeBlocks;
   private Biome[] flowerBlocks;
   private final SettingsSnapshot tileSet;

   public LoopStage(long seed, SeededRandom next, Category2 quality, String settings) {
      super(seed);
      this.grassBlocks = new Biome[]{Biome.FOREST, Biome.DARK_FOREST, Biome.MOUNTAINS, Biome.PLAINS, Biome.BIRCH_FOREST, Biome.SWAMP};
      this.treeBlocks = new Biome[]{Biome.FOREST, Biome.MOUNTAINS, Biome.TAIGA, Biome.PLAINS};
      this.flowerBlocks = new Biome[]{Biome.SNOWY_TUNDRA, Biome.SNOWY_TUNDRA, Biome.SNOWY_TUNDRA, Biome.SNOWY_TAIGA};
      this.next = next;
      if (quality == Category2.ETA) {
         this.fillerBlocks = new Biome[]{Biome.DESERT, Biome.FOREST, Biome.MOUNTAINS, Biome.SWAMP, Biome.PLAINS, Biome.TAIGA};
         this.tileSet = null;
      } else if (quality == Category2.EPSILON) {
         this.tileSet = ConfigParser.parse(settings).build();
      } else {
         this.tileSet = null;
      }
   }

   @Override
   public int[] nextInts(int x, int y, int width, int height) {
      int[] parentTiles = this.next.nextInts(x, y, width, height);
      int[] tiles = IntArrayPool.acquire(width * height);

      for (int row = 0; row < height; ++row) {
         for (int column = 0; column < width; ++column) {
            // Reseeding must come before any nextInt call for this tile, so the picks depend on
            // the tile's coordinate and not on how many tiles came before.
            this.mix((long)(column + x), (long)(row + y));
            int parentId = parentTiles[column + row * width];
            // bits 8-11 carry the variant flag, the remaining bits the id
            int variant = (parentId & 3840) >> 8;
            // This mask is the complement of the one above, so for a parent value of 258 this
            // gives variant 1 and id 2, which resolves to JUNGLE.
            int id = parentId & -3841;
            if (this.tileSet != null && this.tileSet.level >= 0) {
               tiles[column + row * width] = this.tileSet.level;
            } else if (isSpecialFlag(id)) {
               tiles[column + row * width] = id;
            } else if (id == Biome.MUSHROOM_FIELDS.id) {
               tiles[column + row * width] = id;
            } else if (id == 1) {
               if (variant > 0) {
                  if (this.nextInt(3) == 0) {
                     tiles[column + row * width] = Biome.BADLANDS_PLATEAU.id;
                  } else {
                     tiles[column + row * width] = Biome.WOODED_BADLANDS_PLATEAU.id;
                  }
               } else {
                  tiles[column + row * width] = this.fillerBlocks[this.nextInt(this.fillerBlocks.length)].id;
               }
            } else if (id == 2) {
               if (variant > 0) {
                  tiles[column + row * width] = Biome.JUNGLE.id;
               } else {
                  tiles[column + row * width] = this.grassBlocks[this.nextInt(this.grassBlocks.length)].id;
               }
            } else if (id == 3) {
               if (variant > 0) {
                  tiles[column + row * width] = Biome.GIANT_TREE_TAIGA.id;
               } else {
                  tiles[column + row * width] = this.treeBlocks[this.nextInt(this.treeBlocks.length)].id;
               }
            } else if (id == 4) {
               tiles[column + row * width] = this.flowerBlocks[this.nextInt(this.flowerBlocks.length)].id;
            } else {
               tiles[column + row * width] = Biome.MUSHROOM_FIELDS.id;
            }
         }
      }

      return tiles;
   }
}
