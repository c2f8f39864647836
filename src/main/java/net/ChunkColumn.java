/*
 * Samples 16×16 heights and biomes once on construction, then serves biome lookups by local
 * coordinate.
 */
package net;

public class ChunkColumn {
   public float[] heights;
   public Biome[] blocks;
   public int chunkX;
   public int chunkZ;
   public long lastUpdate;
   final TileCache world;

   public ChunkColumn(TileCache world, int chunkX, int chunkZ) {
      this.world = world;
      this.heights = new float[256];
      this.blocks = new Biome[256];
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
      TileCache.getSampler(world).fillFloats(this.heights, chunkX << 4, chunkZ << 4, 16, 16);
      TileCache.getSampler(world).sampleTilesInto(this.blocks, chunkX << 4, chunkZ << 4, 16, 16, false);
   }

   /**
    * Wraps both coordinates to 0–15, so x=17, z=2 reads index 1 | 2<<4 = 33.
    */
   public Biome getBlock(int x, int z) {
      return this.blocks[x & 15 | (z & 15) << 4];
   }
}
