package net;

public class LoopStage extends SeededRandom {
   private BiomeRegistry[] fillerBlocks = new BiomeRegistry[]{BiomeRegistry.DESERT, BiomeRegistry.DESERT, BiomeRegistry.DESERT, BiomeRegistry.SAVANNA, BiomeRegistry.SAVANNA, BiomeRegistry.PLAINS};
   private BiomeRegistry[] grassBlocks;
   private BiomeRegistry[] treeBlocks;
   private BiomeRegistry[] flowerBlocks;
   private final SettingsSnapshot tileSet;

   public LoopStage(long seed, SeededRandom next, Category2 quality, String settings) {
      super(seed);
      this.grassBlocks = new BiomeRegistry[]{BiomeRegistry.FOREST, BiomeRegistry.DARK_FOREST, BiomeRegistry.MOUNTAINS, BiomeRegistry.PLAINS, BiomeRegistry.BIRCH_FOREST, BiomeRegistry.SWAMP};
      this.treeBlocks = new BiomeRegistry[]{BiomeRegistry.FOREST, BiomeRegistry.MOUNTAINS, BiomeRegistry.TAIGA, BiomeRegistry.PLAINS};
      this.flowerBlocks = new BiomeRegistry[]{BiomeRegistry.SNOWY_TUNDRA, BiomeRegistry.SNOWY_TUNDRA, BiomeRegistry.SNOWY_TUNDRA, BiomeRegistry.SNOWY_TAIGA};
      this.next = next;
      // Only EPSILON parses the settings string; ETA swaps in a different filler table instead.
      if (quality == Category2.ETA) {
         this.fillerBlocks = new BiomeRegistry[]{BiomeRegistry.DESERT, BiomeRegistry.FOREST, BiomeRegistry.MOUNTAINS, BiomeRegistry.SWAMP, BiomeRegistry.PLAINS, BiomeRegistry.TAIGA};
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
      int[] tiles = IntArrays.acquire(width * height);

      for (int row = 0; row < height; ++row) {
         for (int column = 0; column < width; ++column) {
            // Seeding from absolute coordinates makes each tile's choice independent of the
            // requested window's origin and size.
            this.mix((long)(column + x), (long)(row + y));
            int parentId = parentTiles[column + row * width];
            // bits 8-11 carry the variant flag, the remaining bits the id
            int variant = (parentId & 3840) >> 8;
            // 3840 is 0xF00, so -3841 clears bits 8-11 and keeps the rest; for example 0x102 gives
            // variant 1 and id 2.
            int id = parentId & -3841;
            // A non-negative configured level overrides every parent id, including oceanic ones.
            if (this.tileSet != null && this.tileSet.level >= 0) {
               tiles[column + row * width] = this.tileSet.level;
            } else if (isSpecialFlag(id)) {
               tiles[column + row * width] = id;
            } else if (id == BiomeRegistry.MUSHROOM_FIELDS.id) {
               tiles[column + row * width] = id;
            } else if (id == 1) {
               if (variant > 0) {
                  // A flagged id 1 becomes BADLANDS_PLATEAU one time in three, otherwise
                  // WOODED_BADLANDS_PLATEAU.
                  if (this.nextInt(3) == 0) {
                     tiles[column + row * width] = BiomeRegistry.BADLANDS_PLATEAU.id;
                  } else {
                     tiles[column + row * width] = BiomeRegistry.WOODED_BADLANDS_PLATEAU.id;
                  }
               } else {
                  // DESERT fills three of six slots in the non-ETA table, so it comes out half the
                  // time.
                  tiles[column + row * width] = this.fillerBlocks[this.nextInt(this.fillerBlocks.length)].id;
               }
            } else if (id == 2) {
               if (variant > 0) {
                  tiles[column + row * width] = BiomeRegistry.JUNGLE.id;
               } else {
                  tiles[column + row * width] = this.grassBlocks[this.nextInt(this.grassBlocks.length)].id;
               }
            } else if (id == 3) {
               if (variant > 0) {
                  tiles[column + row * width] = BiomeRegistry.GIANT_TREE_TAIGA.id;
               } else {
                  tiles[column + row * width] = this.treeBlocks[this.nextInt(this.treeBlocks.length)].id;
               }
            } else if (id == 4) {
               // Id 4 ignores the variant flag; SNOWY_TUNDRA takes three of four slots.
               tiles[column + row * width] = this.flowerBlocks[this.nextInt(this.flowerBlocks.length)].id;
            } else {
               // Any id not handled above becomes MUSHROOM_FIELDS.
               tiles[column + row * width] = BiomeRegistry.MUSHROOM_FIELDS.id;
            }
         }
      }

      return tiles;
   }
}
