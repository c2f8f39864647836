/*
 * Builds terrain chunks from layered noise and biome data, then fills them with structures, lakes,
 * dungeons, decorations, creatures, ice and snow. getTile seeds the shared Random from the chunk
 * coordinates and calls setBlocks, which samples a 10x10 biome grid and calls fillNoise to build a
 * 5x33x5 density lattice, then interpolates that lattice into stone and fluid. getTile then
 * resamples biomes per block for setBiomeBlocks and runs carvers and structure generators as the
 * settings allow. copyFrom is the later population pass and reseeds the same Random from the world
 * seed. The Random, biome array and noise buffers are instance fields that each call overwrites,
 * so one instance handles one chunk at a time.
 */
package net;

import java.util.List;
import java.util.Random;

public class TerrainChunkGenerator implements Grid {
    private Random random;
    private OctaveNoise depthNoise;
    private OctaveNoise minLimitNoise;
    private OctaveNoise surfaceNoise;
    private NoiseOctaves beachNoise;
    public OctaveNoise mainNoise;
    public OctaveNoise detailNoise;
    public OctaveNoise sandNoise;
    private World world;
    private final boolean generateStructures;
    private Category2 terrainType;
    /**
     * Density lattice of 5x5 columns by 33 levels (825 values), indexed (columnX * 5 + columnZ) *
     * 33 + level; fillNoise writes it in that order and setBlocks reads its corners the same way.
     */
    private final double[] noiseBuffer;
    /**
     * 5x5 distance kernel indexed offsetX + 2 + (offsetZ + 2) * 5 and filled once in the
     * constructor; fillNoise uses it to weight neighbouring biomes.
     */
    private final float[] biomeWeights;
    private SettingsSnapshot settings;
    /**
     * Fluid placed where density is not positive and y is below sea level; the constructor sets it
     * to water or lava from the settings.
     */
    private WorldBlock biomeBlock = Blocks2.water;
    /**
     * One surface noise value per block column, indexed z + x * 16 to match the biome array passed
     * to setBiomeBlocks.
     */
    private double[] heightMap = new double[256];
    private CarverBase caveGenerator = new CaveCarver();
    private RingStructureGenerator strongholdGenerator = new RingStructureGenerator();
    private BlockType templeGenerator = new BlockType();
    private StrongholdFeature dungeonGenerator = new StrongholdFeature();
    private MineshaftFeature mineshaftGenerator = new MineshaftFeature();
    private CarverBase ravineGenerator = new CaveGenerator();
    private OreFeature villageGenerator = new OreFeature();
    /**
     * Reused biome array: setBlocks fills it with a 10x10 quarter-resolution grid for fillNoise,
     * then getTile overwrites it with 16x16 per-block biomes.
     */
    private Biome[] chunkBlocks;
    /**
     * Reused output buffers, each filled in fillNoise by a different generator: depthNoiseBuffer
     * by detailNoise, mainNoiseBuffer by depthNoise, minNoiseBuffer by minLimitNoise,
     * surfaceNoiseBuffer by surfaceNoise.
     */
    double[] depthNoiseBuffer;
    double[] mainNoiseBuffer;
    double[] minNoiseBuffer;
    double[] surfaceNoiseBuffer;
    /**
     * Two entries: getName returns the first, and lookup compares the requested name against the
     * second.
     */
    private static final String[] lookupStrings;

    static {
        // Decodes the packed lookup strings chunk by chunk.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0011';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 46;
                        break;
                    case 1:
                        key = 72;
                        break;
                    case 2:
                        key = 5;
                        break;
                    case 3:
                        key = 38;
                        break;
                    case 4:
                        key = 75;
                        break;
                    case 5:
                        key = 69;
                        break;
                    default:
                        key = 64;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (94 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        lookupStrings = decoded;
    }

    /**
     * Creates the chunk generator from the given world and seed, applying a preset from the provided string.
     */
    public TerrainChunkGenerator(World world, long seed, boolean generateStructures, String preset) {
        this.world = world;
        this.generateStructures = generateStructures;
        this.terrainType = world.getInfo().getTerrainType();
        // Every noise generator below receives this one Random in a fixed order, so that order is
        // part of how a seed maps to terrain.
        this.random = new Random(seed);
        this.depthNoise = new OctaveNoise(this.random, 16);
        this.minLimitNoise = new OctaveNoise(this.random, 16);
        this.surfaceNoise = new OctaveNoise(this.random, 8);
        this.beachNoise = new NoiseOctaves(this.random, 4);
        this.mainNoise = new OctaveNoise(this.random, 10);
        this.detailNoise = new OctaveNoise(this.random, 16);
        this.sandNoise = new OctaveNoise(this.random, 8);
        this.noiseBuffer = new double[825];
        this.biomeWeights = new float[25];
        for (int offsetX = -2; offsetX <= 2; ++offsetX) {
            for (int offsetZ = -2; offsetZ <= 2; ++offsetZ) {
                // Weight falls with distance from the centre: at (0,0) it is 10 / sqrt(0.2) ≈
                // 22.36, at (1,0) 10 / sqrt(1.2) ≈ 9.13, and at (2,2) 10 / sqrt(8.2) ≈ 3.49.
                float weight = 10.0F / MathUtils.sqrt((float) (offsetX * offsetX + offsetZ * offsetZ) + 0.2F);
                this.biomeWeights[offsetX + 2 + (offsetZ + 2) * 5] = weight;
            }
        }
        // A null preset becomes an empty string, so the parser always receives a string.
        if (preset == null) {
            preset = "";
        }
        this.settings = (ConfigParser.parse(preset)).build();
        this.biomeBlock = this.settings.useLavaOceans ? Blocks2.lava : Blocks2.water;
        // The world's sea level comes from the parsed settings, and setBlocks uses the same value
        // to decide where fluid goes.
        world.setSeaLevel(this.settings.seaLevel);
    }

    /**
     * Fills the chunk's blocks from the interpolated density noise.
     */
    public void setBlocks(int chunkX, int chunkZ, IndexedStateMap blocks) {
        // The grid starts two cells before the chunk's quarter-resolution origin, so the 5x5
        // kernel around each of the 5x5 lattice columns reads indices 0 to 8 and stays inside the
        // 10-wide grid.
        this.chunkBlocks = this.world.getBiomeProvider().fillTiles(this.chunkBlocks, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        // Lattice coordinates are in units of 4 blocks, so chunkX * 4 lines the lattice up with
        // block chunkX * 16.
        this.fillNoise(chunkX * 4, 0, chunkZ * 4);

        // Each of the 4x4 horizontal cells spans 4 blocks, and each of the 32 vertical cells spans
        // 8 blocks, which covers 16x256x16.
        for (int cellX = 0; cellX < 4; ++cellX) {
            int rowStart = cellX * 5;
            int nextRowStart = (cellX + 1) * 5;

            for (int cellZ = 0; cellZ < 4; ++cellZ) {
                // The four columns at the cell's corners; neighbouring columns are 33 entries
                // apart, and a step of 5 columns moves one row in x.
                int corner00 = (rowStart + cellZ) * 33;
                int corner01 = (rowStart + cellZ + 1) * 33;
                int corner10 = (nextRowStart + cellZ) * 33;
                int corner11 = (nextRowStart + cellZ + 1) * 33;

                for (int cellY = 0; cellY < 32; ++cellY) {
                    double yStep = 0.125D;
                    double density00 = this.noiseBuffer[corner00 + cellY];
                    double density01 = this.noiseBuffer[corner01 + cellY];
                    double density10 = this.noiseBuffer[corner10 + cellY];
                    double density11 = this.noiseBuffer[corner11 + cellY];
                    // Vertical increment per block: one eighth of the gap to the next lattice
                    // level.
                    double step00 = (this.noiseBuffer[corner00 + cellY + 1] - density00) * yStep;
                    double step01 = (this.noiseBuffer[corner01 + cellY + 1] - density01) * yStep;
                    double step10 = (this.noiseBuffer[corner10 + cellY + 1] - density10) * yStep;
                    double step11 = (this.noiseBuffer[corner11 + cellY + 1] - density11) * yStep;

                    for (int subY = 0; subY < 8; ++subY) {
                        double xStep = 0.25D;
                        double densityStart = density00;
                        double densityEnd = density01;
                        double startStep = (density10 - density00) * xStep;
                        double endStep = (density11 - density01) * xStep;

                        for (int subX = 0; subX < 4; ++subX) {
                            double zStep = xStep;
                            double densityStep = (densityEnd - densityStart) * zStep;
                            // Starts one step early because the loop adds densityStep before each
                            // test. For example, with corner densities -0.4 and 0.4 the step is
                            // 0.2 and the four blocks get -0.4, -0.2, 0 and 0.2, so only the last
                            // one becomes stone.
                            double density = densityStart - densityStep;

                            for (int subZ = 0; subZ < 4; ++subZ) {
                                int x = subX + cellX * 4;
                                int y = subY + cellY * 8;
                                int z = subZ + cellZ * 4;
                                // Positive density gives stone, otherwise blocks below sea level
                                // get the fluid, and the rest are left unchanged.
                                if ((density += densityStep) > 0.0D) {
                                    blocks.setStateAt(x, y, z, Blocks2.stone.defaultState());
                                } else if (y < this.settings.seaLevel) {
                                    blocks.setStateAt(x, y, z, this.biomeBlock.defaultState());
                                }
                            }

                            // Moves both edge values one block further in x before the next row of
                            // four.
                            densityStart += startStep;
                            densityEnd += endStep;
                        }

                        // Moves all four corners up one block before the next of the 8 sub-layers.
                        density00 += step00;
                        density01 += step01;
                        density10 += step10;
                        density11 += step11;
                    }
                }
            }
        }

    }

    public void setBiomeBlocks(int chunkX, int chunkZ, IndexedStateMap blocks, Biome[] biomes) {
        double scale = 0.03125D;
        // Samples one value per column at 0.0625 spacing in x and z, starting at the chunk's block
        // origin.
        this.heightMap = this.beachNoise.fillNoise(this.heightMap, chunkX * 16, chunkZ * 16, 16, 16, scale * 2.0D, scale * 2.0D, 1.0D);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // Every column uses the shared Random in x-then-z order, so changing the loop
                // order changes the surface for the same seed.
                biomes[z + x * 16].generateTerrain(this.world, this.random, blocks, chunkX * 16 + x, chunkZ * 16 + z, this.heightMap[z + x * 16]);
            }
        }

    }

    /**
     * Generates the chunk at the given chunk coordinates.
     */
    @Override
    public Chunk2 getTile(int chunkX, int chunkZ) {
        // Seeding from position alone makes a chunk's terrain randomness independent of the order
        // in which chunks are generated.
        this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        IndexedStateMap blocks = new IndexedStateMap();
        this.setBlocks(chunkX, chunkZ, blocks);
        // This must come after setBlocks, because it replaces the 10x10 grid that fillNoise reads
        // with per-block biomes for the surface pass and the biome array.
        this.chunkBlocks = this.world.getBiomeProvider().sampleTiles(this.chunkBlocks, chunkX * 16, chunkZ * 16, 16, 16);
        this.setBiomeBlocks(chunkX, chunkZ, blocks, this.chunkBlocks);
        // Caves and ravines depend only on their settings, while each structure also needs
        // generateStructures.
        if (this.settings.useCaves) {
            this.caveGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useRavines) {
            this.ravineGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useDungeonStructures && this.generateStructures) {
            this.dungeonGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useTemples && this.generateStructures) {
            this.templeGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useStrongholds && this.generateStructures) {
            this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useMineshafts && this.generateStructures) {
            this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        if (this.settings.useVillages && this.generateStructures) {
            this.villageGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
        }

        Chunk2 chunk = new Chunk2(this.world, blocks, chunkX, chunkZ);
        byte[] biomeArray = chunk.getBiomeArray();

        // Copies the biome ids as bytes, one per array slot; chunkBlocks must hold at least
        // biomeArray.length entries.
        for (int index = 0; index < biomeArray.length; ++index) {
            biomeArray[index] = (byte) this.chunkBlocks[index].id;
        }

        // Skylight is computed last, once no more blocks will change.
        chunk.generateSkylight();
        return chunk;
    }

    private void fillNoise(int x, int y, int z) {
        // A 2D field with one value per lattice column, later used for per-column height
        // variation.
        this.depthNoiseBuffer = this.detailNoise.generateNoise(this.depthNoiseBuffer, x, z, 5, 5, (double) this.settings.depthNoiseScaleX, (double) this.settings.depthNoiseScaleZ, (double) this.settings.depthNoiseScaleExponent);
        float coordinateScale = this.settings.coordinateScale;
        float heightScale = this.settings.heightScale;
        // The blend selector is sampled at coordinates divided by the main noise scales; the two
        // limit fields below use the unscaled coordinates.
        this.surfaceNoiseBuffer = this.surfaceNoise.generateNoise(this.surfaceNoiseBuffer, x, y, z, 5, 33, 5, (double) (coordinateScale / this.settings.mainNoiseScaleX), (double) (heightScale / this.settings.mainNoiseScaleY), (double) (coordinateScale / this.settings.mainNoiseScaleZ));
        this.mainNoiseBuffer = this.depthNoise.generateNoise(this.mainNoiseBuffer, x, y, z, 5, 33, 5, (double) coordinateScale, (double) heightScale, (double) coordinateScale);
        this.minNoiseBuffer = this.minLimitNoise.generateNoise(this.minNoiseBuffer, x, y, z, 5, 33, 5, (double) coordinateScale, (double) heightScale, (double) coordinateScale);
        // noiseIndex walks the 825-entry lattice, and depthIndex walks the 25 columns.
        int noiseIndex = 0;
        int depthIndex = 0;

        for (int columnX = 0; columnX < 5; ++columnX) {
            for (int columnZ = 0; columnZ < 5; ++columnZ) {
                float scaleSum = 0.0F;
                float depthSum = 0.0F;
                float weightSum = 0.0F;
                byte radius = 2;
                // The centre biome sits at offset (2,2) in the 10-wide grid.
                Biome centerBiome = this.chunkBlocks[columnX + 2 + (columnZ + 2) * 10];

                for (int offsetX = -radius; offsetX <= radius; ++offsetX) {
                    for (int offsetZ = -radius; offsetZ <= radius; ++offsetZ) {
                        Biome biome = this.chunkBlocks[columnX + offsetX + 2 + (columnZ + offsetZ + 2) * 10];
                        float baseDepth = this.settings.biomeDepthOffset + biome.depth * this.settings.biomeDepthWeight;
                        float baseScale = this.settings.biomeScaleOffset + biome.scale * this.settings.biomeScaleWeight;
                        // For DELTA terrain, a positive base depth becomes 1 + 2d and the scale
                        // becomes 1 + 4s; for example, a depth of 0.125 becomes 1.25.
                        float depth = this.terrainType == Category2.DELTA && baseDepth > 0.0F ? 1.0F + baseDepth * 2.0F : baseDepth;
                        float scale = this.terrainType == Category2.DELTA && baseDepth > 0.0F ? 1.0F + baseScale * 4.0F : baseScale;
                        // Deeper neighbours count less: a centre weight of 22.36 with a depth of
                        // 0.1 becomes 22.36 / 2.1 ≈ 10.65, and it is halved again if the neighbour
                        // is deeper than the centre.
                        float weight = this.biomeWeights[offsetX + 2 + (offsetZ + 2) * 5] / (depth + 2.0F);
                        if (biome.depth > centerBiome.depth) {
                            weight /= 2.0F;
                        }

                        scaleSum += scale * weight;
                        depthSum += depth * weight;
                        weightSum += weight;
                    }
                }

                // Turns the sums into weighted averages. Scale then maps s to 0.9s + 0.1, and
                // depth maps d to (4d - 1) / 8; for example, 0.125 becomes -0.0625.
                scaleSum = scaleSum / weightSum;
                depthSum = depthSum / weightSum;
                scaleSum = scaleSum * 0.9F + 0.1F;
                depthSum = (depthSum * 4.0F - 1.0F) / 8.0F;
                // Folds and remaps the depth noise: 4000 gives 0.5, then -0.5, then about -0.089
                // after the divisions, while 12000 gives 2.5, which is clamped to 1 and then
                // 0.125. Results lie between about -0.357 and 0.125.
                double variation = this.depthNoiseBuffer[depthIndex] / 8000.0D;
                if (variation < 0.0D) {
                    variation = -variation * 0.3D;
                }

                variation = variation * 3.0D - 2.0D;
                if (variation < 0.0D) {
                    variation = variation / 2.0D;
                    if (variation < -1.0D) {
                        variation = -1.0D;
                    }

                    variation = variation / 1.4D;
                    variation = variation / 2.0D;
                } else {
                    if (variation > 1.0D) {
                        variation = 1.0D;
                    }

                    variation = variation / 8.0D;
                }

                ++depthIndex;
                double columnDepth = (double) depthSum;
                double columnScale = (double) scaleSum;
                // With a baseSize of 8, a depth of -0.0625 and no variation, columnDepth is
                // -0.0625 and the centre level is 8 - 0.25 = 7.75.
                columnDepth = (columnDepth + variation * 0.2D) * (double) this.settings.baseSize / 8.0D;
                double center = (double) this.settings.baseSize + columnDepth * 4.0D;

                for (int level = 0; level < 33; ++level) {
                    // Distance from the centre level lowers density above the centre and raises it
                    // below, and the below-centre part is multiplied by 4. For example, level 5,
                    // centre 7.75, stretchY 12 and scale 0.5 give -33, which becomes -132 and adds
                    // 132 to the density.
                    double falloff = ((double) level - center) * (double) this.settings.stretchY * 128.0D / 256.0D / columnScale;
                    if (falloff < 0.0D) {
                        falloff *= 4.0D;
                    }

                    // Two limit fields are blended by the surface noise, which maps -10..10 onto
                    // 0..1.
                    double lower = this.mainNoiseBuffer[noiseIndex] / (double) this.settings.lowerLimitScale;
                    double upper = this.minNoiseBuffer[noiseIndex] / (double) this.settings.upperLimitScale;
                    double blend = (this.surfaceNoiseBuffer[noiseIndex] / 10.0D + 1.0D) / 2.0D;
                    double value = MathUtils.lerp(lower, upper, blend) - falloff;
                    // The top three levels fade toward -10, reaching exactly -10 at level 32, so
                    // the top of the lattice has no positive density.
                    if (level > 29) {
                        double fade = (float) (level - 29) / 3.0F;
                        value = value * (1.0D - fade) + -10.0D * fade;
                    }

                    this.noiseBuffer[noiseIndex] = value;
                    ++noiseIndex;
                }
            }
        }

    }

    /**
     * Always reports the chunk as present.
     */
    @Override
    public boolean isWalkable(int chunkX, int chunkZ) {
        return true;
    }

    /**
     * Populates the chunk with structures, lakes, dungeons, decorations, ice and snow.
     */
    @Override
    public void copyFrom(Grid grid, int chunkX, int chunkZ) {
        FallingBlock2.instantFall = true;
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos origin = new BlockPos(blockX, 0, blockZ);
        // The biome is read at the far corner of the chunk, offset by 16, which lies inside the
        // 8-block-offset area that features below are placed in.
        Biome biome = this.world.getBiome(origin.add(16, 0, 16));
        this.random.setSeed(this.world.getSeed());
        // Integer division by 2, then doubling and adding 1, makes each multiplier odd: 8 becomes
        // 9, 7 stays 7, and -8 becomes -7.
        long seedX = this.random.nextLong() / 2L * 2L + 1L;
        long seedZ = this.random.nextLong() / 2L * 2L + 1L;
        // Combining the odd multipliers with the chunk coordinates and the world seed gives each
        // chunk its own population sequence.
        this.random.setSeed((long) chunkX * seedX + (long) chunkZ * seedZ ^ this.world.getSeed());
        // Only the temple result is recorded, and a true value suppresses both kinds of lake
        // below.
        boolean structureGenerated = false;
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        if (this.settings.useDungeonStructures && this.generateStructures) {
            this.dungeonGenerator.spawnInChunk(this.world, this.random, chunkPos);
        }

        if (this.settings.useTemples && this.generateStructures) {
            structureGenerated = this.templeGenerator.spawnInChunk(this.world, this.random, chunkPos);
        }

        if (this.settings.useStrongholds && this.generateStructures) {
            this.strongholdGenerator.spawnInChunk(this.world, this.random, chunkPos);
        }

        if (this.settings.useMineshafts && this.generateStructures) {
            this.mineshaftGenerator.spawnInChunk(this.world, this.random, chunkPos);
        }

        if (this.settings.useVillages && this.generateStructures) {
            this.villageGenerator.spawnInChunk(this.world, this.random, chunkPos);
        }

        // The random draw happens only when the earlier conditions hold, so this check order
        // affects every later draw; waterLakeChance must be positive for nextInt.
        if (biome != Biome.DESERT && biome != Biome.DESERT_HILLS && this.settings.useWaterLakes && !structureGenerated && this.random.nextInt(this.settings.waterLakeChance) == 0) {
            int lakeX = this.random.nextInt(16) + 8;
            int lakeY = this.random.nextInt(256);
            int lakeZ = this.random.nextInt(16) + 8;
            (new BlobCarver(Blocks2.water)).generate(this.world, this.random, origin.add(lakeX, lakeY, lakeZ));
        }

        // Here the draw happens before useLavaLakes is checked, so it consumes randomness even
        // when lava lakes are off; lavaLakeChance must be at least 10 so the bound is positive.
        if (!structureGenerated && this.random.nextInt(this.settings.lavaLakeChance / 10) == 0 && this.settings.useLavaLakes) {
            int lakeX = this.random.nextInt(16) + 8;
            // The nested draw favours low heights within 0 to 254. Lakes below sea level are
            // always placed, while higher ones need a further 1-in-(lavaLakeChance / 8) draw.
            int lakeY = this.random.nextInt(this.random.nextInt(248) + 8);
            int lakeZ = this.random.nextInt(16) + 8;
            if (lakeY < this.world.getSeaLevel() || this.random.nextInt(this.settings.lavaLakeChance / 8) == 0) {
                (new BlobCarver(Blocks2.lava)).generate(this.world, this.random, origin.add(lakeX, lakeY, lakeZ));
            }
        }

        if (this.settings.useDungeons) {
            // Each attempt picks an independent position offset by 8 to 23 blocks from the chunk
            // origin.
            for (int attempt = 0; attempt < this.settings.dungeonCount; ++attempt) {
                int dungeonX = this.random.nextInt(16) + 8;
                int dungeonY = this.random.nextInt(256);
                int dungeonZ = this.random.nextInt(16) + 8;
                (new ScatterFeature2()).generate(this.world, this.random, origin.add(dungeonX, dungeonY, dungeonZ));
            }
        }

        biome.buildSurface(this.world, this.random, new BlockPos(blockX, 0, blockZ));
        // Spawns creatures over the 16x16 area that starts 8 blocks into the chunk.
        InitialSpawner.spawn(this.world, biome, blockX + 8, blockZ + 8, 16, 16, this.random);
        // Shifts the origin so the freeze and snow pass covers the same offset area as the
        // features.
        origin = origin.add(8, 0, 8);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                BlockPos top = this.world.getTopPosition(origin.add(x, 0, z));
                BlockPos below = top.down();
                // Water just below the top block may freeze, and the top position itself may
                // receive a snow layer; both are written with flag 2.
                if (this.world.canFreeze(below)) {
                    this.world.setBlockState(below, Blocks2.ice.defaultState(), 2);
                }

                if (this.world.canSnow(top, true)) {
                    this.world.setBlockState(top, Blocks2.snowLayer.defaultState(), 2);
                }
            }
        }

        FallingBlock2.instantFall = false;
    }

    @Override
    public boolean placeAt(Grid grid, Chunk2 chunk, int chunkX, int chunkZ) {
        boolean generated = false;
        // Adds villages only to chunks whose inhabited time is below 3600, using the Random in
        // whatever state earlier calls left it; the result is the generator's own return value.
        if (this.settings.useVillages && this.generateStructures && chunk.getInhabitedTime() < 3600L) {
            generated |= this.villageGenerator.spawnInChunk(this.world, this.random, new ChunkPos(chunkX, chunkZ));
        }

        return generated;
    }

    @Override
    public boolean apply(boolean saveAll, TextSink progress) {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Whether this generator supports saving.
     */
    @Override
    public boolean isEmpty2() {
        return true;
    }

    /**
     * Returns the generator's description.
     */
    @Override
    public String getName() {
        // Returns the first entry of lookupStrings.
        return lookupStrings[0];
    }

    /**
     * Returns a list of creatures of the specified type that can spawn at the given location.
     */
    @Override
    public List collect(CreatureType type, BlockPos pos) {
        // Monster requests first check structure spawn lists, with mineshafts before villages, and
        // only when structures are enabled; the mineshaft check does not look at useMineshafts.
        // Everything else falls back to the biome's list.
        Biome biome = this.world.getBiome(pos);
        if (this.generateStructures) {
            if (type == CreatureType.MONSTER && this.mineshaftGenerator.hasEntryAt(pos)) {
                return this.mineshaftGenerator.getSpawnList();
            }

            if (type == CreatureType.MONSTER && this.settings.useVillages && this.villageGenerator.canSpawnAt(this.world, pos)) {
                return this.villageGenerator.getSpawnList();
            }
        }

        return biome.getSpawns(type);
    }

    @Override
    public BlockPos lookup(World targetWorld, String name, BlockPos pos) {
        // Only a name equal to the second lookup string is searched; any other name returns null.
        return lookupStrings[1].equals(name) && this.strongholdGenerator != null ? this.strongholdGenerator.findNearest(targetWorld, pos) : null;
    }

    /**
     * Returns the number of loaded chunks.
     */
    @Override
    public int size() {
        return 0;
    }

    @Override
    public void fillAt(Chunk2 chunk, int chunkX, int chunkZ) {
        // Runs the same gated structure calls as getTile in the same order, but with null as the
        // block map and without the carvers.
        if (this.settings.useDungeonStructures && this.generateStructures) {
            this.dungeonGenerator.generate(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
        }

        if (this.settings.useTemples && this.generateStructures) {
            this.templeGenerator.generate(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
        }

        if (this.settings.useStrongholds && this.generateStructures) {
            this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
        }

        if (this.settings.useMineshafts && this.generateStructures) {
            this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
        }

        if (this.settings.useVillages && this.generateStructures) {
            this.villageGenerator.generate(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
        }

    }

    /**
     * Generates the chunk containing the given block position.
     */
    @Override
    public Chunk2 getTileFor(BlockPos pos) {
        // An arithmetic shift by 4 floors the division by 16: block 17 maps to chunk 1, and block
        // -1 maps to chunk -1.
        return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
