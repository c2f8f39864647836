/*
 * Builds flat chunks with a floor layer at height 60 and, at height 70, one collected block state
 * per cell of a square grid; it then copies biome ids from the world's biome provider into the
 * chunk. The static initializer collects the states and sizes the grid, and getTile calls getBiome
 * to pick each grid state. collect answers spawn queries from the biome at a position, and most
 * other Grid methods return fixed values or do nothing.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkProviderGenerate implements Grid {
   /**
    * Holds the states gathered from every WorldBlock in the registry, in registry order; getBiome
    * indexes into it.
    */
   private static final List biomes;
   private static final int biomeBitsX;
   private static final int biomeBitsZ;
   private final World world;
   private static final String providerName;

   public ChunkProviderGenerate(World map) {
      this.world = map;
   }

   @Override
   public Chunk2 getTile(int i, int j) {
      IndexedStateMap array = new IndexedStateMap();

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            // These are world block coordinates: chunk (i,j) covers x from i*16 to i*16+15, and
            // likewise for z.
            int bx = i * 16 + x;
            int bz = j * 16 + z;
            array.setStateAt(x, 60, z, Blocks2.FLOOR.getDefaultState());
            BlockState bs = getBiome(bx, bz);
            if(bs != null) {
               array.setStateAt(x, 70, z, bs);
            }
         }
      }

      Chunk2 chunk = new Chunk2(this.world, array, i, j);
      chunk.refresh();
      Biome[] biomes = this.world.getBiomeProvider().sampleTiles((Biome[])null, i * 16, j * 16, 16, 16);
      byte[] abyte = chunk.getBiomeArray();

      for(int k = 0; k < abyte.length; ++k) {
         // Biome ids are narrowed to byte, so an id above 127 is stored as a negative byte.
         abyte[k] = (byte)biomes[k].id;
      }

      chunk.refresh();
      return chunk;
   }

   // states sit on odd coordinates of a grid, one per cell
   public static BlockState getBiome(int x, int z) {
      // Only positive odd coordinates hold a state, so states sit two blocks apart with empty
      // blocks between them; halving maps x=5 to grid column 2.
      if(x > 0 && x % 2 != 0 && z > 0 && z % 2 != 0) {
         x /= 2;
         z /= 2;
         if(x <= biomeBitsX && z <= biomeBitsZ) {
            // The index is row-major: with biomeBitsX at 4, x=5 and z=3 halve to 2 and 1, giving
            // 2*4+1=9. The size check below drops grid cells that lie past the end of the list.
            int b = MathUtils.abs(x * biomeBitsX + z);
            if(b < biomes.size()) {
               BlockState state = (BlockState) biomes.get(b);
               return state;
            }
         }
      }

      return null;
   }

   @Override
   public boolean isWalkable(int i, int j) {
      return true;
   }

   @Override
   public void copyFrom(Grid cg, int i, int j) {
   }

   @Override
   public boolean placeAt(Grid cg, Chunk2 chunk, int i, int j) {
      return false;
   }

   @Override
   public boolean apply(boolean flag, TextSink textplane) {
      return true;
   }

   @Override
   public void clear() {
   }

   @Override
   public boolean isReady() {
      return false;
   }

   @Override
   public boolean isEmpty2() {
      return true;
   }

   @Override
   public String getName() {
      return providerName;
   }

   @Override
   public List collect(CreatureType kt, BlockPos pos) {
      Biome biome = this.world.getBiome(pos);
      return biome.getSpawns(kt);
   }

   @Override
   public BlockPos lookup(World world, String s, BlockPos pos) {
      return null;
   }

   @Override
   public int size() {
      return 0;
   }

   @Override
   public void fillAt(Chunk2 chunk, int i, int j) {
   }

   @Override
   public Chunk2 getTileFor(BlockPos pos) {
      // >> 4 is floor division by 16, so a negative block x of -1 lands in chunk -1 rather than 0.
      return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
   }

   static {
      // the name is stored XOR-encoded
      char[] chars = "".toCharArray();
      for (int n = 0; n < chars.length; ++n) {
         int key;
         switch (n % 7) {
            case 0:
               key = 110;
               break;
            case 1:
               key = 25;
               break;
            case 2:
               key = 61;
               break;
            case 3:
               key = 49;
               break;
            case 4:
               key = 76;
               break;
            case 5:
               key = 78;
               break;
            default:
               key = 74;
               break;
         }
         chars[n] = (char) (chars[n] ^ (43 ^ key));
      }

      String s1 = new String(chars).intern();
      providerName = s1;
      biomes = Lists.newArrayList();

      for (WorldBlock block : (Iterable<WorldBlock>) WorldBlock.REGISTRY) {
         biomes.addAll(block.getBlockState().getGroups());
      }

      // Both bounds read the list's size, so the list must be filled before they are computed.
      biomeBitsX = MathUtils.ceil(MathUtils.sqrt(biomes.size()));
      biomeBitsZ = MathUtils.ceil((float)biomes.size() / (float)biomeBitsX);
   }
}
