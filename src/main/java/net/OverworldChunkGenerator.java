/*
 * Generates terrain chunks from layered octave noise and then decorates them. getTile reseeds the
 * shared Random from the chunk coordinates, runs b to fill an IndexedStateMap from an interpolated
 * density grid, and runs a to rewrite the top layers of each column. It then passes the primer to
 * the carvers, wraps it in a Chunk2 and copies the biome ids into it. copyFrom later scatters
 * features with FallingBlock2.instantFall raised, and collect picks spawn lists. Every method
 * draws from one Random and reuses the same noise buffers, so the order of calls decides the
 * output.
 */
package net;

import java.util.List;
import java.util.Random;

public class OverworldChunkGenerator implements Grid {

    private final World world;
    private final boolean generateStructures;
    private final Random random;
    /**
     * Each of these 256-entry buffers holds one 16x16 column grid, indexed as localZ + localX * 16
     * in a, and is refilled for every chunk.
     */
    private double[] depthNoise = new double[256];
    private double[] heightNoise = new double[256];
    private double[] sandNoise = new double[256];
    /**
     * Starts null and is allocated by sampleNoise on the first call, then reused because b passes
     * it back in.
     */
    private double[] noiseCube;
    private final OctaveNoise mainNoise;
    private final OctaveNoise secondaryNoise;
    private final OctaveNoise selectorNoise;
    private final OctaveNoise surfaceNoiseGen;
    private final OctaveNoise sandNoiseGen;
    public final OctaveNoise waterNoiseGen;
    public final OctaveNoise temperatureNoiseGen;
    private final SparseBlockFeature dungeonFeature = new SparseBlockFeature();
    private final BlockPatchFeature lavaFeature = new BlockPatchFeature();
    private final IceFeature clusterFeature = new IceFeature();
    private final Feature2 oreFeature = new BlobFeature(Blocks2.aI.r(), 14, BlockMatcher.of(Blocks2.bP));
    private final BlockMatchFeature sandFeature = new BlockMatchFeature(Blocks2.s, true);
    private final BlockMatchFeature gravelFeature = new BlockMatchFeature(Blocks2.s, false);
    private final RandomPatchFeature flowerFeature = new RandomPatchFeature(Blocks2.V);
    private final RandomPatchFeature mushroomFeature = new RandomPatchFeature(Blocks2.bK);
    private final BiomeFeatureSpawner caveCarver = new BiomeFeatureSpawner();
    private final CarverBase structureGenerator = new CaveCarver2();
    /**
     * These buffers are passed to generateNoise and replaced by its result, so they are reused
     * from one chunk to the next.
     */
    double[] selectorBuffer;
    double[] mainBuffer;
    double[] secondaryBuffer;
    double[] waterBuffer;
    double[] temperatureBuffer;

    /**
     * All seven noise generators draw their setup from the same Random in this order, so
     * reordering these lines changes the terrain produced for a given seed.
     */
    public OverworldChunkGenerator(World world, boolean generateStructures, long seed) {
        this.world = world;
        this.generateStructures = generateStructures;
        this.random = new Random(seed);
        this.mainNoise = new OctaveNoise(this.random, 16);
        this.secondaryNoise = new OctaveNoise(this.random, 16);
        this.selectorNoise = new OctaveNoise(this.random, 8);
        this.surfaceNoiseGen = new OctaveNoise(this.random, 4);
        this.sandNoiseGen = new OctaveNoise(this.random, 4);
        this.waterNoiseGen = new OctaveNoise(this.random, 10);
        this.temperatureNoiseGen = new OctaveNoise(this.random, 16);
        world.e(63);
    }

    /**
     * Fills the primer from a 5x17x5 density grid, where each grid cell covers 4x8x4 blocks, so 4
     * cells give 16 blocks across and 16 cells give 128 blocks high. Densities are trilinearly
     * interpolated between the cell corners.
     */
    public void b(int chunkX, int chunkZ, IndexedStateMap chunk) {
        int cellCount = 4;
        // Any block whose y is below this value gets the Blocks2.bI state unless its density is
        // positive. All other blocks get a null state.
        int seaLevel = this.world.K() / 2 + 1;
        int noiseSizeX = cellCount + 1;
        int noiseSizeY = 17;
        int noiseSizeZ = cellCount + 1;

        this.noiseCube = this.sampleNoise(this.noiseCube, chunkX * cellCount, 0, chunkZ * cellCount, noiseSizeX, noiseSizeY, noiseSizeZ);
        for(int subChunkX = 0; subChunkX < cellCount; ++subChunkX) {
            for(int subChunkZ = 0; subChunkZ < cellCount; ++subChunkZ) {
                for(int height = 0; height < 16; ++height) {
                    // Divides each vertical corner difference into eight steps, one for each block
                    // row in a cell.
                    double subHeight = 0.125D;
                    // The grid index is (x * 5 + z) * 17 + y, which matches the order in which
                    // sampleNoise writes it. For example, cell x=1, z=2, y=3 reads index
                    // (1*5+2)*17+3 = 122.
                    double density00 = this.noiseCube[((subChunkX + 0) * noiseSizeZ + subChunkZ + 0) * noiseSizeY + height + 0];
                    double density01 = this.noiseCube[((subChunkX + 0) * noiseSizeZ + subChunkZ + 1) * noiseSizeY + height + 0];
                    double density10 = this.noiseCube[((subChunkX + 1) * noiseSizeZ + subChunkZ + 0) * noiseSizeY + height + 0];
                    double density11 = this.noiseCube[((subChunkX + 1) * noiseSizeZ + subChunkZ + 1) * noiseSizeY + height + 0];
                    double step00 = (this.noiseCube[((subChunkX + 0) * noiseSizeZ + subChunkZ + 0) * noiseSizeY + height + 1] - density00) * subHeight;
                    double step01 = (this.noiseCube[((subChunkX + 0) * noiseSizeZ + subChunkZ + 1) * noiseSizeY + height + 1] - density01) * subHeight;
                    double step10 = (this.noiseCube[((subChunkX + 1) * noiseSizeZ + subChunkZ + 0) * noiseSizeY + height + 1] - density10) * subHeight;
                    double step11 = (this.noiseCube[((subChunkX + 1) * noiseSizeZ + subChunkZ + 1) * noiseSizeY + height + 1] - density11) * subHeight;
                    for(int subY = 0; subY < 8; ++subY) {
                        double subWidth = 0.25D;
                        double rowStart = density00;
                        double rowEnd = density01;
                        double rowStartStep = (density10 - density00) * subWidth;
                        double rowEndStep = (density11 - density01) * subWidth;
                        // rowStart and rowEnd move along x on the z=0 and z=1 edges of the cell.
                        // The inner loop then steps from one to the other along z.
                        for(int subX = 0; subX < 4; ++subX) {
                            double subDepth = 0.25D;
                            double density = rowStart;
                            double densityStep = (rowEnd - rowStart) * subDepth;
                            for(int subZ = 0; subZ < 4; ++subZ) {
                                BlockState blockToPlace = null;
                                if (height * 8 + subY < seaLevel) { // below sea level?
                                    blockToPlace = Blocks2.bI.r();
                                }
                                // Runs after the sea-level check, so positive density places
                                // Blocks2.bP even below that level.
                                if (density > 0.0D) {
                                    blockToPlace = Blocks2.bP.r();
                                }
                                // Local coordinates combine the cell and the block offset within
                                // it. For example, subX=1 in cell subChunkX=2 lands at x = 1 + 8 =
                                // 9.
                                chunk.setStateAt(subX + subChunkX * 4, subY + height * 8, subZ + subChunkZ * 4, blockToPlace);
                                density += densityStep;
                            }

                            rowStart += rowStartStep;
                            rowEnd += rowEndStep;
                        }

                        density00 += step00;
                        density01 += step01;
                        density10 += step10;
                        density11 += step11;
                    }
                }
            }
        }
    }

    /**
     * Rewrites each column from the top down after b has filled the primer. Three 16x16 noise
     * grids plus small random jitter decide the top block, the filler block and how deep the
     * filler runs.
     */
    public void a(int chunkX, int chunkZ, IndexedStateMap primer) {
        int seaLevel = this.world.K() + 1;
        double scale = 0.03125D;
        this.depthNoise = this.surfaceNoiseGen.generateNoise(this.depthNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale, scale, 1.0D);
        this.heightNoise = this.surfaceNoiseGen.generateNoise(this.heightNoise, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
        this.sandNoise = this.sandNoiseGen.generateNoise(this.sandNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);

        for(int localZ = 0; localZ < 16; ++localZ) {
            for(int localX = 0; localX < 16; ++localX) {
                boolean depthFlag = this.depthNoise[localZ + localX * 16] + this.random.nextDouble() * 0.2D > 0.0D;
                boolean heightFlag = this.heightNoise[localZ + localX * 16] + this.random.nextDouble() * 0.2D > 0.0D;
                // The value is truncated toward zero. A sand noise of 1.5 with a jitter of 0.1
                // gives (int)(0.5+3+0.1) = 3, while -12 gives (int)(-0.9) = 0, which takes the
                // null-top branch below.
                int surfaceDepth = (int) (this.sandNoise[localZ + localX * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
                // A value of -1 means the scan is not inside a solid run. The first Blocks2.bP
                // block after a non-solid block starts a run and sets this to surfaceDepth.
                int remaining = -1;
                BlockState topBlock = Blocks2.bP.r();
                BlockState fillerBlock = Blocks2.bP.r();

                for(int y = 127; y >= 0; --y) {
                    // bedrock layers with a ragged edge at the top and bottom
                    if (y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                        BlockState state = primer.getStateAt(localX, y, localZ);
                        // A null or Material3.n state ends the current run, so the next Blocks2.bP
                        // block below starts a new surface. Any other block leaves the count
                        // unchanged.
                        if (state.a() != null && state.a().G() != Material3.n) {
                            WorldBlock block = state.a();
                            if (block == Blocks2.bP) {
                                if (remaining == -1) {
                                    if (surfaceDepth <= 0) {
                                        topBlock = null;
                                        fillerBlock = Blocks2.bP.r();
                                    } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                        topBlock = Blocks2.bP.r();
                                        fillerBlock = Blocks2.bP.r();
                                        if (heightFlag) {
                                            topBlock = Blocks2.aL.r();
                                            fillerBlock = Blocks2.bP.r();
                                        }

                                        // Checked after heightFlag, so when both flags hold this
                                        // choice wins.
                                        if (depthFlag) {
                                            topBlock = Blocks2.aC.r();
                                            fillerBlock = Blocks2.aC.r();
                                        }
                                    }

                                    // Below sea level, a missing or Material3.n top is replaced
                                    // with Blocks2.bI.
                                    if (y < seaLevel && (topBlock == null || topBlock.a().G() == Material3.n)) {
                                        topBlock = Blocks2.bI.r();
                                    }

                                    remaining = surfaceDepth;
                                    // Only the first block of a run at or above seaLevel - 1 gets
                                    // the top block. Deeper run starts get the filler instead.
                                    if (y >= seaLevel - 1) {
                                        primer.setStateAt(localX, y, localZ, topBlock);
                                    } else {
                                        primer.setStateAt(localX, y, localZ, fillerBlock);
                                    }
                                } else if (remaining > 0) {
                                    --remaining;
                                    primer.setStateAt(localX, y, localZ, fillerBlock);
                                }
                            }
                        } else {
                            remaining = -1;
                        }
                    } else {
                        primer.setStateAt(localX, y, localZ, Blocks2.N.r());
                    }
                }
            }
        }
    }

    @Override
    public Chunk2 getTile(int chunkX, int chunkZ) {
        // Reseeding from the chunk coordinates makes the random draws in a and later calls
        // repeatable for each chunk.
        this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        IndexedStateMap primer = new IndexedStateMap();
        // b must run before a, because a reads the states that b wrote.
        this.b(chunkX, chunkZ, primer);
        this.a(chunkX, chunkZ, primer);
        // This carver always runs, while caveCarver runs only when generateStructures is set.
        this.structureGenerator.a(this, this.world, chunkX, chunkZ, primer);
        if (this.generateStructures) {
            this.caveCarver.a(this, this.world, chunkX, chunkZ, primer);
        }

        Chunk2 chunk = new Chunk2(this.world, primer, chunkX, chunkZ);
        // Passing null asks sampleTiles for a new 16x16 array. Each id is narrowed to a byte, so
        // ids above 127 are stored as negative values.
        Biome[] biomes = this.world.M().sampleTiles((Biome[]) null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeIds = chunk.i();
        for(int index = 0; index < biomeIds.length; ++index) {
            biomeIds[index] = (byte) biomes[index].id;
        }

        chunk.g();
        return chunk;
    }

    /**
     * Writes densities in x, then z, then y order, which is the index order that b reads. The
     * buffer is allocated only when null, so a reused array must already hold noiseWidthX *
     * noiseHeight * noiseWidthZ entries.
     */
    private double[] sampleNoise(double[] noise, int chunkOffsetX, int yPos, int chunkOffsetZ, int noiseWidthX, int noiseHeight, int noiseWidthZ) {
        if (noise == null) {
            noise = new double[noiseWidthX * noiseHeight * noiseWidthZ];
        }

        final double a = 684.412D;
        final double b = 2053.236D;
        this.waterBuffer = this.waterNoiseGen.generateNoise(this.waterBuffer, chunkOffsetX, yPos, chunkOffsetZ, noiseWidthX, 1, noiseWidthZ, 1.0D, 0.0D, 1.0D);
        this.temperatureBuffer = this.temperatureNoiseGen.generateNoise(this.temperatureBuffer, chunkOffsetX, yPos, chunkOffsetZ, noiseWidthX, 1, noiseWidthZ, 100.0D, 0.0D, 100.0D);
        // The selector uses coarser scales than the main noises: 684.412/80 ≈ 8.56 horizontally
        // and 2053.236/60 ≈ 34.22 vertically.
        this.selectorBuffer = this.selectorNoise.generateNoise(this.selectorBuffer, chunkOffsetX, yPos, chunkOffsetZ, noiseWidthX, noiseHeight, noiseWidthZ, a / 80.0D, b / 60.0D, a / 80.0D);
        this.mainBuffer = this.mainNoise.generateNoise(this.mainBuffer, chunkOffsetX, yPos, chunkOffsetZ, noiseWidthX, noiseHeight, noiseWidthZ, a, b, a);
        this.secondaryBuffer = this.secondaryNoise.generateNoise(this.secondaryBuffer, chunkOffsetX, yPos, chunkOffsetZ, noiseWidthX, noiseHeight, noiseWidthZ, a, b, a);
        int noiseOffset = 0;
        final double[] zNoise = new double[noiseHeight];

        for(int yCnt = 0; yCnt < noiseHeight; ++yCnt) {

            // This gives three cosine periods over the column with amplitude 2. Near either end a
            // cubic term is taken away: at yCnt=0 it is 2 - 4^3*10 = -638, and at yCnt=3 the
            // penalty is only 1^3*10 = 10.
            zNoise[yCnt] = Math.cos(yCnt * Math.PI * 6.0D / noiseHeight) * 2.0D;
            double distanceToEdge = yCnt;

            if (yCnt > noiseHeight / 2) {
                distanceToEdge = noiseHeight - 1 - yCnt;
            }

            if (distanceToEdge < 4.0D) {
                distanceToEdge = 4.0D - distanceToEdge;
                zNoise[yCnt] -= distanceToEdge * distanceToEdge * distanceToEdge * 10.0D;
            }
        }

        for(int cellX = 0; cellX < noiseWidthX; ++cellX) {
            for(int cellZ = 0; cellZ < noiseWidthZ; ++cellZ) {
                double lowerLimit = 0.0D;
                for(int cellY = 0; cellY < noiseHeight; ++cellY) {
                    double heightOffset = zNoise[cellY];
                    double mainValue = this.mainBuffer[noiseOffset] / 512.0D;
                    double secondaryValue = this.secondaryBuffer[noiseOffset] / 512.0D;
                    // This maps a raw value in -10..10 onto 0..1. A raw 4 gives (0.4+1)/2 = 0.7,
                    // so the density is main + 0.7 * (secondary - main).
                    double selector = (this.selectorBuffer[noiseOffset] / 10.0D + 1.0D) / 2.0D;
                    double density;
                    // blend between the two noises by the selector value
                    if (selector < 0.0D) {
                        density = mainValue;
                    } else if (selector > 1.0D) {
                        density = secondaryValue;
                    } else {
                        density = mainValue + (secondaryValue - mainValue) * selector;
                    }

                    // Subtracting the large negative offsets at the ends pushes the bottom and top
                    // levels strongly solid, for example by +638 at yCnt=0.
                    density -= heightOffset;
                    double fade;
                    // The top three levels fade toward -10: at yCnt 14, 15 and 16 the fade is 1/3,
                    // 2/3 and 1. The final level is therefore always exactly -10, whatever the
                    // noise says.
                    if (cellY > noiseHeight - 4) {
                        fade = (cellY - (noiseHeight - 4)) / 3.0F;
                        density = density * (1.0D - fade) + -10.0D * fade;
                    }

                    if (cellY < lowerLimit) {
                        fade = (lowerLimit - cellY) / 4.0D;
                        fade = MathHelper.clamp(fade, 0.0D, 1.0D);
                        density = density * (1.0D - fade) + -10.0D * fade;
                    }

                    noise[noiseOffset] = density;
                    ++noiseOffset;
                }
            }
        }

        return noise;
    }

    @Override
    public boolean isWalkable(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void copyFrom(Grid grid, int chunkX, int chunkZ) {
        FallingBlock2.instantFall = true;
        BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        this.caveCarver.spawnInChunk(this.world, this.random, chunkPos);

        int attempt;
        for(attempt = 0; attempt < 8; ++attempt) {
            // An offset of +8 to +23 from the chunk origin places these features across into
            // neighbouring chunks. The heights range from 4 to 123.
            this.gravelFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        // The loop bound is evaluated again on every check, drawing new random numbers each time,
        // so the number of attempts is not fixed in advance. At least one attempt always runs
        // because of the + 1.
        for(attempt = 0; attempt < this.random.nextInt(this.random.nextInt(10) + 1) + 1; ++attempt) {
            this.dungeonFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        // Unlike the loop above, this bound can be zero, so lava may be skipped entirely. It is
        // also redrawn on every check.
        for(attempt = 0; attempt < this.random.nextInt(this.random.nextInt(10) + 1); ++attempt) {
            this.lavaFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }

        for(attempt = 0; attempt < 10; ++attempt) {
            this.clusterFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        // Each of the two patch features has an even chance of being tried once per chunk.
        boolean place = this.random.nextBoolean();
        if (place) {
            this.flowerFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        place = this.random.nextBoolean();
        if (place) {
            this.mushroomFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }

        for(attempt = 0; attempt < 16; ++attempt) {
            // Ore and the following feature use offsets 0..15, so they stay inside this chunk, at
            // heights 10 to 117.
            this.oreFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }

        for(attempt = 0; attempt < 16; ++attempt) {
            this.sandFeature.a_3(this.world, this.random, origin.a(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }

        // Clears the flag raised at the start so that falling blocks outside population behave
        // normally again.
        FallingBlock2.instantFall = false;
    }

    @Override
    public boolean placeAt(Grid grid, Chunk2 chunk, int chunkX, int chunkZ) {
        // Always returns false.
        return false;
    }

    @Override
    public boolean apply(boolean saveAll, TextSink sink) {
        // Always returns true.
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isReady() {
        // Always returns false.
        return false;
    }

    @Override
    public boolean isEmpty2() {
        // Always returns true.
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Assigned once by the static initializer below and returned unchanged by getName.
     */
    private static final String name;

    // XOR-decoded at class load
    static {
        char[] chars = "".toCharArray();
        char[] oldChars = chars;
        int modifier = 18;
        for (int i = 0, length = oldChars.length; i < length; ++i) {
            chars[i] = (char) (oldChars[i] ^ (modifier ^ (i % 7 == 5 ? 42 : i % 7 == 4 ? 117 : i % 7 == 3 ? 23 : i % 7 == 2 ? 118 : i % 7 == 1 ? 111 : i % 7 == 0 ? 24 : 119)));
        }
        // intern returns the pooled instance, so equal names share one String object.
        name = new String(chars).intern();
    }

    @Override
    public List collect(CreatureType enemy, BlockPos pos) {
        if (enemy == CreatureType.MONSTER) {
            boolean inside = this.caveCarver.hasEntryAt(pos);
            if (inside) {
                return this.caveCarver.getEntries();
            }
            inside = this.caveCarver.canSpawnAt(this.world, pos);
            if (inside && this.world.a(pos.i()).a() == Blocks2.cg) {
                return this.caveCarver.getEntries();
            }
        }

        return this.world.d(pos).getSpawns(enemy);
    }

    @Override
    public BlockPos lookup(World world, String structureName, BlockPos pos) {
        // Returns null for every structure name and position.
        return null;
    }

    @Override
    public int size() {
        // Always returns 0.
        return 0;
    }

    @Override
    public void fillAt(Chunk2 chunk, int chunkX, int chunkZ) {
        // Calls the cave carver again for these coordinates with a null primer.
        this.caveCarver.a(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
    }

    @Override
    public Chunk2 getTileFor(BlockPos pos) {
        // The arithmetic shift floors block coordinates to chunk coordinates, including negative
        // ones: 31 gives 1, -1 gives -1 and -17 gives -2.
        return this.getTile(pos.a_3() >> 4, pos.d_2() >> 4);
    }
}
