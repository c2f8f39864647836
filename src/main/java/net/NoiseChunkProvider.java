/*
 * Builds 16 x 128 x 16 block chunks from layered 3D noise. getTile reseeds the shared Random from
 * the chunk coordinates and samples biomes. It then calls fillBlocks, which takes a coarse 3 x 33
 * x 3 density grid from interpolateNoise and expands each cell trilinearly into 8 x 4 x 8 blocks,
 * and buildSurface, which rewrites the top layers of each column. Biome ids are copied in last.
 * The double arrays are buffers reused and overwritten on each call.
 */
package net;

import java.util.List;
import java.util.Random;

public class NoiseChunkProvider implements Grid {
   private Random random;
   private OctaveNoise baseNoise;
   private OctaveNoise detailNoise;
   private OctaveNoise heightNoise;
   public OctaveNoise sandNoise;
   public OctaveNoise gravelNoise;
   private World world;
   /**
    * Density samples laid out as (x * 3 + z) * 33 + y, allocated on the first fillBlocks call and
    * refilled on every later one.
    */
   private double[] noiseBuffer;
   private Biome[] biomeArray;
   double[] heightField;
   double[] mainNoiseA;
   double[] mainNoiseB;
   double[] sandField;
   double[] gravelField;
   private static final String providerName = "".intern();

   /**
    * Each generator gets the same Random in this order, so reordering or inserting constructions
    * shifts any values they draw from it.
    */
   public NoiseChunkProvider(World world, long seed) {
      this.world = world;
      this.random = new Random(seed);
      this.baseNoise = new OctaveNoise(this.random, 16);
      this.detailNoise = new OctaveNoise(this.random, 16);
      this.heightNoise = new OctaveNoise(this.random, 8);
      this.sandNoise = new OctaveNoise(this.random, 10);
      this.gravelNoise = new OctaveNoise(this.random, 16);
   }

   public void fillBlocks(int x, int z, IndexedStateMap dest) {
      // offset scales chunk coordinates into noise cells, so chunk x covers cells 2x to 2x + 2,
      // and its last sample column is the first one of chunk x + 1.
      byte offset = 2;
      byte instances_per_chunk = 2;
      byte supersample_instances_per_chunk = 32;
      // sample the density noise on a coarse 3 x 33 x 3 grid
      this.noiseBuffer = this.interpolateNoise(this.noiseBuffer, x * offset, 0, z * offset, instances_per_chunk + 1, supersample_instances_per_chunk + 1, instances_per_chunk + 1);
      byte instance_block_height = 4;
      // for each instance
      for(int xi = 0; xi < instances_per_chunk; ++xi) {
         for(int zi = 0; zi < instances_per_chunk; ++zi) {
            for(int yi = 0; yi < supersample_instances_per_chunk; ++yi) {
               double interpolation_step_size = 0.25D;
               // four corner samples of the instance cell and their per-step changes along Y
               double instance_corner000 = this.noiseBuffer[((xi + 0) * (instances_per_chunk + 1) + zi + 0) * (supersample_instances_per_chunk + 1) + yi + 0];
               double instance_corner010 = this.noiseBuffer[((xi + 0) * (instances_per_chunk + 1) + zi + 1) * (supersample_instances_per_chunk + 1) + yi + 0];
               double instance_corner100 = this.noiseBuffer[((xi + 1) * (instances_per_chunk + 1) + zi + 0) * (supersample_instances_per_chunk + 1) + yi + 0];
               double instance_corner110 = this.noiseBuffer[((xi + 1) * (instances_per_chunk + 1) + zi + 1) * (supersample_instances_per_chunk + 1) + yi + 0];
               double instance_corner001 = (this.noiseBuffer[((xi + 0) * (instances_per_chunk + 1) + zi + 0) * (supersample_instances_per_chunk + 1) + yi + 1] - instance_corner000) * interpolation_step_size;
               double instance_corner011 = (this.noiseBuffer[((xi + 0) * (instances_per_chunk + 1) + zi + 1) * (supersample_instances_per_chunk + 1) + yi + 1] - instance_corner010) * interpolation_step_size;
               double instance_corner101 = (this.noiseBuffer[((xi + 1) * (instances_per_chunk + 1) + zi + 0) * (supersample_instances_per_chunk + 1) + yi + 1] - instance_corner100) * interpolation_step_size;
               double instance_corner111 = (this.noiseBuffer[((xi + 1) * (instances_per_chunk + 1) + zi + 1) * (supersample_instances_per_chunk + 1) + yi + 1] - instance_corner110) * interpolation_step_size;
               // for each instance block row in instance cube
               for(int step = 0; step < instance_block_height; ++step) {
                  // set start and step of the rows via lerp
                  double interpolation_subdivisions = 0.125D;
                  double row_Y0 = instance_corner000;
                  double row_Y1 = instance_corner010;
                  double row_Y0_step = (instance_corner100 - instance_corner000) * interpolation_subdivisions;
                  double row_Y1_step = (instance_corner110 - instance_corner010) * interpolation_subdivisions;
                  // tile X range
                  for(int tile = 0; tile < 8; ++tile) {
                     // set density at tile
                     double density = row_Y0;
                     // With row_Y0 = 1 and row_Y1 = -1 the step is -0.25, so density runs 1, 0.75,
                     // 0.5, 0.25, then 0. Only the first four blocks get fillBlock, since zero or
                     // less stores null.
                     double density_step = (row_Y1 - row_Y0) * interpolation_subdivisions;
                     // return block state by determined density range
                     for(int block = 0; block < 8; ++block) {
                        BlockState blockType = density > 0.0D ? Blocks2.fillBlock.getDefaultState() : null;
                        // x = tile + xi * 8 spans 0..15, y = step + yi * 4 spans 0..127, and z =
                        // block + zi * 8 spans 0..15.
                        dest.setStateAt(tile + xi * 8, 0 + step + yi * instance_block_height, block + zi * 8, blockType);
                        // increment density each block
                        density += density_step;
                     }

                     // increment each row in range
                     row_Y0 += row_Y0_step;
                     row_Y1 += row_Y1_step;
                  }

                  // After the 4 steps these Y deltas carry the corners exactly to the next sample
                  // layer.
                  instance_corner000 += instance_corner001;
                  instance_corner010 += instance_corner011;
                  instance_corner100 += instance_corner101;
                  instance_corner110 += instance_corner111;
               }
            }
         }
      }
   }

   /**
    * Checks all 256 columns from y 127 down. A block whose map color is Material3.empty resets the
    * count, so each run of replaceableBlock under empty space is handled separately.
    */
   public void buildSurface(IndexedStateMap dest) {
      // for each world X block
      for(int xi = 0; xi < 16; ++xi) {
         // for each world Z block
         for(int zi = 0; zi < 16; ++zi) {
            int tile = 1;
            // tiles stays -1 above or in empty space and then counts the sub-surface layers still
            // to place; tile sets that count.
            int tiles = -1;
            // pick default surface and sub-surface
            BlockState prevailing_state = Blocks2.fillBlock.getDefaultState();
            BlockState sub_surface_state = Blocks2.fillBlock.getDefaultState();
            int max_y = 127;

            // walk the column from the top down
            for(int yi = max_y; yi >= 0; --yi) {
               BlockState instance_tile_state = dest.getStateAt(xi, yi, zi);
               WorldBlock instance_tile_type = instance_tile_state.getBlock();
               if (instance_tile_type.getMapColor() == Material3.empty) {
                  tiles = -1;
               } else if (instance_tile_type == Blocks2.replaceableBlock) {
                  // first replaceable block below an empty one
                  if (tiles == -1) {
                     if (tile <= 0) {
                        prevailing_state = Blocks2.topBlock.getDefaultState();
                        sub_surface_state = Blocks2.fillBlock.getDefaultState();
                     }

                     // With tile = 1 the top replaceable block gets prevailing_state. Only the
                     // next replaceable block below it, before any empty one, gets
                     // sub_surface_state.
                     tiles = tile;
                     if (yi >= 0) {
                        // set default surface state
                        dest.setStateAt(xi, yi, zi, prevailing_state);
                     } else {
                        // set sub-surface state
                        dest.setStateAt(xi, yi, zi, sub_surface_state);
                     }
                  } else if (tiles > 0) {
                     --tiles;
                     // set tile state
                     dest.setStateAt(xi, yi, zi, sub_surface_state);
                  }
               }
            }

         }
      }

   }

   public Chunk2 getTile(int chunkX, int chunkZ) {
      // The Random's state at the start of each chunk depends only on chunkX and chunkZ, not on
      // which chunks were built before.
      this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
      IndexedStateMap tileset = new IndexedStateMap();
      this.biomeArray = this.world.getBiomeProvider().sampleTiles(this.biomeArray, chunkX * 16, chunkZ * 16, 16, 16);
      this.fillBlocks(chunkX, chunkZ, tileset);
      this.buildSurface(tileset);
      Chunk2 chunk = new Chunk2(this.world, tileset, chunkX, chunkZ);
      byte[] biomeArray = chunk.getBiomeArray();
      int i = 0;

      // Every index of the chunk's biome byte array must exist in the sampled array; each id is
      // narrowed to its low 8 bits.
      while(i < biomeArray.length) {
         biomeArray[i] = (byte)this.biomeArray[i].id;
         ++i;
      }

      chunk.finishSetup();
      return chunk;
   }

   /**
    * Returns densities in x, z, y order. A non-null dest is reused without checking its length, so
    * callers must pass the same sizes each time.
    */
   private double[] interpolateNoise(double[] dest, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
      // allocate the buffer on first use
      if (dest == null) {
         dest = new double[sizeX * sizeY * sizeZ];
      }

      double scaleX = 684.412;
      double scaleY = 684.412;
      this.sandField = this.sandNoise.generateNoise(this.sandField, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
      this.gravelField = this.gravelNoise.generateNoise(this.gravelField, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
      // worldZ = 2 * 684.412 = 1368.824 is the horizontal frequency of both main noises. The
      // height noise uses 1368.824 / 80 ≈ 17.11 horizontally and 684.412 / 160 ≈ 4.28 vertically.
      double worldZ = 2.0 * scaleX;
      this.heightField = this.heightNoise.generateNoise(this.heightField, x, y, z, sizeX, sizeY, sizeZ, worldZ / 80.0D, scaleY / 160.0D, worldZ / 80.0D);
      this.mainNoiseA = this.baseNoise.generateNoise(this.mainNoiseA, x, y, z, sizeX, sizeY, sizeZ, worldZ, scaleY, worldZ);
      this.mainNoiseB = this.detailNoise.generateNoise(this.mainNoiseB, x, y, z, sizeX, sizeY, sizeZ, worldZ, scaleY, worldZ);

      // index into the flat output buffer
      int i = 0;

      // for each instance
      for(int instV = 0; instV < sizeX; ++instV) {
         for(int instK = 0; instK < sizeZ; ++instK) {
            // falloff by distance from the origin, clamped below
            float distance = (instV + x + 0) / 1.0F;
            float distanceCentered = (instK + z + 0) / 1.0F;
            // Units are noise cells, 8 blocks apart. If MathUtils.sqrt gives 5 for cell (3, 4),
            // distance_raw is 100 - 40 = 60. At the origin it is 100, clamped to 80, and from 25
            // cells out it reaches the -100 floor.
            float distance_raw = 100.0F - MathUtils.sqrt(distance * distance + distanceCentered * distanceCentered) * 8.0F;
            float other_distance = distance_raw;

            // cull large distances
            if (distance_raw > 80.0F) {
               other_distance = 80.0F;
            }

            // cull small distances
            if (other_distance < -100.0F) {
               other_distance = -100.0F;
            }

            // for each instance block
            for(int k = 0; k < sizeY; ++k) {
               double bleedingNoiseValue = 0.0D;
               double noise_value_0 = this.mainNoiseA[i] / 512.0D;
               double noise_value_1 = this.mainNoiseB[i] / 512.0D;
               // fetch height factor, remap to [0, 1]
               double height_factor = (this.heightField[i] / 10.0D + 1.0D) / 2.0D;
               // blend noise together based on height factor
               double area_noise;
               // A height value of 0 gives a factor of 0.5, an even mix of the two noises. At -10
               // or below only the first noise counts, and at 10 or above only the second.
               if (height_factor < 0.0D) {
                  area_noise = noise_value_0;
               } else if (height_factor > 1.0D) {
                  area_noise = noise_value_1;
               } else {
                  area_noise = noise_value_0 + (noise_value_1 - noise_value_0) * height_factor;
               }

               // With both main noises at 0, a sample at the origin ends at 0 - 8 + 80 = 72, which
               // is solid, and one at the floor ends at -108.
               area_noise -= 8.0D;
               // add distance falloff
               area_noise += other_distance;

               // default bleeding range
               int bleeding_range = 2;
               // fade toward -3000 in the upper half of the column
               if (k > sizeY / 2 - bleeding_range) {
                  // sizeY / 2 - 2 = 14 with integer division, so k 15..32 blend toward -3000 by (k
                  // - 14) / 64, at most 18/64 at k = 32. There a value of 40 becomes 28.75 -
                  // 843.75 = -815.
                  bleedingNoiseValue = MathUtils.clamp((k - (sizeY / 2 - bleeding_range)) / 64.0F, 0.0D, 1.0D);
                  area_noise = area_noise * (1.0D - bleedingNoiseValue) + -3000.0D * bleedingNoiseValue;
               }

               // bleeding range override
               bleeding_range = 8;
               int oxygen_block_min = k;
               // fade toward -30 near the bottom of the column
               if (oxygen_block_min < bleeding_range) {
                  // The factor is unclamped: k = 1 gives exactly 1, so the sample becomes -30. k =
                  // 0 gives 8/7, so a value of 40 ends at -40/7 - 240/7 = -40.
                  bleedingNoiseValue = ((float)bleeding_range - k) / ((float)bleeding_range - 1.0F);
                  area_noise = area_noise * (1.0D - bleedingNoiseValue) + -30.0D * bleedingNoiseValue;
               }

               dest[i] = area_noise;
               ++i;
            }
         }
      }

      return dest;
   }

   /**
    * This and the placeAt, apply, isReady, isEmpty2, lookup and size methods below return fixed
    * values whatever they are passed.
    */
   public boolean isWalkable(int chunkX, int chunkZ) {
      return true;
   }

   public void copyFrom(Grid grid, int chunkX, int chunkZ) {
      // The flag is set only around the biome's buildSurface call; with no finally block, an
      // exception there leaves it true.
      FallingBlock2.instantFall = true;
      BlockPos pos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
      // The biome is read at (chunkX * 16 + 16, 0, chunkZ * 16 + 16), the first block of the next
      // chunk along both axes. Surface building starts at this chunk's own corner.
      Biome biome = this.world.getBiome(pos.add(16, 0, 16));
      biome.buildSurface(this.world, this.world.random, pos);
      FallingBlock2.instantFall = false;
   }

   public boolean placeAt(Grid grid, Chunk2 chunk, int chunkX, int chunkZ) {
      return false;
   }

   public boolean apply(boolean flag, TextSink sink) {
      return true;
   }

   public void clear() {
   }

   public boolean isReady() {
      return false;
   }

   public boolean isEmpty2() {
      return true;
   }

   public String getName() {
      return providerName;
   }

   public List collect(CreatureType skyRenderer, BlockPos pos) {
      Biome biome = this.world.getBiome(pos);
      return biome.getSpawns(skyRenderer);
   }

   public BlockPos lookup(World world, String name, BlockPos pos) {
      return null;
   }

   public int size() {
      return 0;
   }

   public void fillAt(Chunk2 chunk, int tileX, int tileZ) {
   }

   public Chunk2 getTileFor(BlockPos pos) {
      // An arithmetic shift by 4 is floor division by 16, so negative positions round down: x = -1
      // gives chunk -1 and x = -17 gives chunk -2.
      return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
   }
}
