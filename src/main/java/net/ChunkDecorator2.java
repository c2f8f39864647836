/*
 * Decorates one chunk. populate stores the world, random source, chunk origin and parsed generator
 * settings in fields, builds the ore and stone blob features from those settings, runs
 * generateFeatures for the biome, then clears the world and random fields. generateFeatures places
 * ores through placeOreFeatures first, then runs a fixed series of placement loops that all draw
 * positions from the one shared Random. Because every step draws from that Random, the order of
 * the loops and the number of draws in each decide every later position for a given seed. The
 * world field also serves as a busy flag, so populate must not be re-entered while a call is
 * running.
 */
package net;

import java.util.Random;

/**
 * Holds per-call state in fields rather than parameters, so one instance decorates one chunk at a
 * time.
 */
public class ChunkDecorator2 {
    /** reference to the World object. */
    protected World world;
    /**
     * Set only for the length of a populate call and nulled afterwards; every placement in the
     * helpers reads it.
     */
    protected Random random;
    /** Origin of the chunk being decorated. */
    protected BlockPos pos;
    /**
     * Kept after populate returns, unlike world and random; placeOreFeatures reads all ore counts,
     * heights and sizes from it.
     */
    protected SettingsSnapshot settings;
    protected Feature2 clayFeature = new PoolFeature(4);
    protected Feature2 gravelFeature = new TallTreeFeature(Blocks2.GRAVEL, 7);
    protected Feature2 dirtFeature = new TallTreeFeature(Blocks2.DIRT, 6);
    /**
     * The ore and stone features stay null until populate builds them from the settings, so
     * placeOreFeatures is only usable inside populate.
     */
    protected Feature2 ironOreFeature;
    protected Feature2 goldOreFeature;
    protected Feature2 graniteFeature;
    protected Feature2 dioriteFeature;
    protected Feature2 andesiteFeature;
    protected Feature2 coalOreFeature;
    protected Feature2 lapisOreFeature;
    protected Feature2 redstoneOreFeature;
    protected Feature2 diamondOreFeature;
    protected Feature2 emeraldOreFeature;
    protected Feature2 quartzOreFeature;
    protected ClusterFeature3 flowerFeature = new ClusterFeature3(Blocks2.FLOWER, Entity4.DANDELION);
    protected Feature2 tallGrassFeature = new RandomPatchFeature(Blocks2.TALL_GRASS);
    protected Feature2 mushroomFeature = new RandomPatchFeature(Blocks2.MUSHROOM);
    protected Feature2 pumpkinFeature = new LeafBlobFeature();
    protected Feature2 cactusFeature = new PatchFeature();
    protected Feature2 reedFeature = new ClusterFeature2();
    protected Feature2 sugarCaneFeature = new ScatterBlockFeature();
    /**
     * The counter names do not match their use: lavaLakeCount drives the sink-to-ground
     * sugarCaneFeature loop, waterLakeCount the base tree count, treeCountMax the flower attempts,
     * treeCountMin the grass attempts, dungeonCount the PillarFeature attempts, flowerCount the
     * paired grass and mushroom chances, boulderCount extra cactus attempts, mushroomCount the
     * reed attempts, ravineCount the gravel, extraCount the clay and caveCount the dirt
     * placements; clusterCount drives pumpkinFeature.
     */
    protected int lavaLakeCount;
    protected int waterLakeCount;
    protected int treeCountMax = 2;
    protected int treeCountMin = 1;
    protected int dungeonCount;
    protected int flowerCount;
    protected int boulderCount;
    protected int mushroomCount;
    protected int caveCount = 1;
    protected int ravineCount = 3;
    protected int extraCount = 1;
    protected int clusterCount;
    /**
     * Gates only the two spring loops at the end of generateFeatures.
     */
    public boolean enabled = true;

    public void populate(World world, Random rand, Biome biome, BlockPos pos) {
        // A non-null world means another populate call is still running on this instance, so a
        // nested call is rejected.
        if (this.world != null) {
            throw new RuntimeException("");
        }
        this.world = world;
        String generatorSettings = world.getWorldInfo().getGeneratorOptions();

        // A null option string is never handed to the parser; both branches yield a built
        // snapshot.
        this.settings = generatorSettings == null
                ? ConfigParser.parse("").build()
                : ConfigParser.parse(generatorSettings).build();

        this.random = rand;
        this.pos = pos;
        this.ironOreFeature = new BlobFeature(Blocks2.IRON_ORE.getDefaultState(), settings.ironOreSize);
        this.goldOreFeature = new BlobFeature(Blocks2.GOLD_ORE.getDefaultState(), settings.goldOreSize);
        this.graniteFeature = new BlobFeature(Blocks2.STONE.getDefaultState().withProperty(StoneVariantBlock.VARIANT, BlockKind.GRANITE), settings.graniteSize);
        this.dioriteFeature = new BlobFeature(Blocks2.STONE.getDefaultState().withProperty(StoneVariantBlock.VARIANT, BlockKind.DIORITE), settings.dioriteSize);
        this.andesiteFeature = new BlobFeature(Blocks2.STONE.getDefaultState().withProperty(StoneVariantBlock.VARIANT, BlockKind.ANDESITE), settings.andesiteSize);
        this.coalOreFeature = new BlobFeature(Blocks2.COAL_ORE.getDefaultState(), settings.coalOreSize);
        this.lapisOreFeature = new BlobFeature(Blocks2.LAPIS_ORE.getDefaultState(), settings.lapisOreSize);
        this.redstoneOreFeature = new BlobFeature(Blocks2.REDSTONE_ORE.getDefaultState(), settings.redstoneOreSize);
        this.diamondOreFeature = new BlobFeature(Blocks2.DIAMOND_ORE.getDefaultState(), settings.diamondOreSize);
        this.emeraldOreFeature = new BlobFeature(Blocks2.EMERALD_ORE.getDefaultState(), settings.emeraldOreSize);
        this.quartzOreFeature = new BlobFeature(Blocks2.QUARTZ_ORE.getDefaultState(), settings.quartzOreSize);
        this.generateFeatures(biome);
        // Clearing world marks the instance free again for the next populate call.
        this.world = null;
        this.random = null;
    }

    protected void generateFeatures(Biome biome) {
        // Ores are placed before any surface feature, so their random draws come first in the
        // sequence.
        this.placeOreFeatures();
        int i;
        int j;
        int k;

        for (i = 0; i < this.ravineCount; ++i) {
            // nextInt(16) + 8 gives offsets 8 to 23, so with an origin at x 0 the column lands
            // between x 8 and x 23, shifted half a chunk from the origin.
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;

            this.gravelFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.pos.add(j, 0, k)));
        }

        for (i = 0; i < this.extraCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;

            this.clayFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.pos.add(j, 0, k)));
        }

        for (i = 0; i < this.caveCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;

            this.dirtFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.pos.add(j, 0, k)));
        }

        // one chunk in ten gets an extra tree
        int count = this.waterLakeCount;

        // Drawn even when waterLakeCount is 0, so this draw always consumes one value.
        if (this.random.nextInt(10) == 0) {
            ++count;
        }

        for (i = 0; i < count; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            // Each attempt picks a fresh tree from the biome; postGenerate runs only when generate
            // reports success.
            AbstractTreeFeature tree = biome.getRandomTree(this.random);
            tree.prepare();
            BlockPos top = this.world.getHeight(this.pos.add(j, 0, k));

            if (tree.generate(this.world, this.random, top)) {
                tree.postGenerate(this.world, this.random, top);
            }
        }

        for (i = 0; i < this.clusterCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;

            this.pumpkinFeature.generate(this.world, this.random, this.world.getHeight(this.pos.add(j, 0, k)));
        }

        for (i = 0; i < this.treeCountMax; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            // Height plus 32: a top at y 70 gives range 102, so the flower is tried at y 0 to 101.
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() + 32;

            // nextInt rejects a bound of zero or less, so a non-positive range skips the attempt
            // instead of throwing.
            if (range > 0) {
                int l = this.random.nextInt(range);
                BlockPos flowerPos = this.pos.add(j, l, k);
                Entity4 flower = biome.getRandomFlower(this.random, flowerPos);
                BlockClassKind block = flower.getBlockType();

                // A flower whose block has AIR material is skipped, leaving flowerFeature
                // unchanged.
                if (block.getMaterial() != Material3.AIR) {
                    this.flowerFeature.setGeneratedBlock(block, flower);
                    this.flowerFeature.generate(this.world, this.random, flowerPos);
                }
            }
        }

        for (i = 0; i < this.treeCountMin; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            // Twice the surface height: a top at y 64 gives range 128 and a target y of 0 to 127.
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                biome.getRandomGrass(this.random).generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        for (i = 0; i < this.dungeonCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                // A new PillarFeature is built for every attempt rather than kept in a field.
                new PillarFeature().generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        for (i = 0; i < this.lavaLakeCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);
                BlockPos target = this.pos.add(j, l, k);

                // sink through air down to the first non-air block
                while (target.getY() > 0) {
                    BlockPos below = target.down();

                    if (!this.world.isAirBlock(below)) {
                        break;
                    }
                    target = below;
                }

                this.sugarCaneFeature.generate(this.world, this.random, target);
            }
        }

        for (i = 0; i < this.flowerCount; ++i) {
            // Each iteration makes two independent chances: one in four for surface tall grass and
            // one in eight for a mushroom at a random height.
            if (this.random.nextInt(4) == 0) {
                j = this.random.nextInt(16) + 8;
                k = this.random.nextInt(16) + 8;

                this.tallGrassFeature.generate(this.world, this.random, this.world.getHeight(this.pos.add(j, 0, k)));
            }

            if (this.random.nextInt(8) == 0) {
                j = this.random.nextInt(16) + 8;
                k = this.random.nextInt(16) + 8;
                int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

                if (range > 0) {
                    int l = this.random.nextInt(range);

                    this.mushroomFeature.generate(this.world, this.random, this.pos.add(j, l, k));
                }
            }
        }

        // These single one-in-four and one-in-eight chances run once per chunk regardless of
        // flowerCount.
        if (this.random.nextInt(4) == 0) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                this.tallGrassFeature.generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        if (this.random.nextInt(8) == 0) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                this.mushroomFeature.generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        for (i = 0; i < this.boulderCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                this.cactusFeature.generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        // Ten cactus attempts run in every chunk on top of those set by boulderCount.
        for (i = 0; i < 10; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                this.cactusFeature.generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        if (this.random.nextInt(32) == 0) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                new RandomBlockPatchFeature().generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        for (i = 0; i < this.mushroomCount; ++i) {
            j = this.random.nextInt(16) + 8;
            k = this.random.nextInt(16) + 8;
            int range = this.world.getHeight(this.pos.add(j, 0, k)).getY() * 2;

            if (range > 0) {
                int l = this.random.nextInt(range);

                this.reedFeature.generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }

        if (this.enabled) {
            for (i = 0; i < 50; ++i) {
                j = this.random.nextInt(16) + 8;
                k = this.random.nextInt(16) + 8;
                // The bound is 8 to 255, so the spring y falls in 0 to 254.
                int range = this.random.nextInt(248) + 8;

                if (range > 0) {
                    int l = this.random.nextInt(range);

                    new SpringFeature(Blocks2.SPRING_SOURCE).generate(this.world, this.random, this.pos.add(j, l, k));
                }
            }

            for (i = 0; i < 20; ++i) {
                j = this.random.nextInt(16) + 8;
                k = this.random.nextInt(16) + 8;
                // nested draws bias the height towards the bottom
                int l = this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8);

                new SpringFeature(Blocks2.DEEP_SPRING_SOURCE).generate(this.world, this.random, this.pos.add(j, l, k));
            }
        }
    }

    /**
     * Places count features at random columns within the chunk, offsets 0 to 15 without the +8
     * shift, at a y from low up to but not including high; zero or negative count places nothing.
     */
    protected void scatterInRange(int count, Feature2 feature, int low, int high) {
        int i = low;

        int j = high;
        // Swapping reversed bounds keeps j - i positive, as nextInt requires.
        if (high < low) {
            i = high;
            j = low;
        } else if (high == low) {
            // Equal bounds widen by one so nextInt gets bound 1: low = high = 30 gives i 30, j 31
            // and y always 30; low = high = 255 gives i 254, j 255 and y always 254.
            if (low < 255) {
                ++j;
            } else {
                --i;
            }
        }
        for (int idx = 0; idx < count; ++idx) {
            BlockPos pos = this.pos.add(this.random.nextInt(16), this.random.nextInt(j - i) + i,
                    this.random.nextInt(16));

            feature.generate(this.world, this.random, pos);
        }
    }

    /**
     * The y is the sum of two draws, so it clusters near anchor - 1 and spans anchor - span to
     * anchor + span - 2; anchor 16 with span 16 gives 0 to 30. span must be positive or nextInt
     * throws.
     */
    protected void scatterFeature(int count, Feature2 feature, int anchor, int span) {
        for (int idx = 0; idx < count; ++idx) {
            BlockPos pos = this.pos.add(this.random.nextInt(16),
                    this.random.nextInt(span) + this.random.nextInt(span) + anchor - span,
                    this.random.nextInt(16));

            feature.generate(this.world, this.random, pos);
        }
    }

    protected void placeOreFeatures() {
        // Each call consumes random draws, so reordering these lines changes every later ore and
        // surface position for the same seed.
        this.scatterInRange(this.settings.ironOreCount, this.ironOreFeature, this.settings.ironOreMinHeight, this.settings.ironOreMaxHeight);
        this.scatterInRange(this.settings.goldOreCount, this.goldOreFeature, this.settings.goldOreMinHeight, this.settings.goldOreMaxHeight);
        this.scatterInRange(this.settings.dioriteCount, this.dioriteFeature, this.settings.dioriteMinHeight, this.settings.dioriteMaxHeight);
        this.scatterInRange(this.settings.graniteCount, this.graniteFeature, this.settings.graniteMinHeight, this.settings.graniteMaxHeight);
        this.scatterInRange(this.settings.andesiteCount, this.andesiteFeature, this.settings.andesiteMinHeight, this.settings.andesiteMaxHeight);
        this.scatterInRange(this.settings.coalOreCount, this.coalOreFeature, this.settings.coalOreMinHeight, this.settings.coalOreMaxHeight);
        this.scatterInRange(this.settings.lapisOreCount, this.lapisOreFeature, this.settings.lapisOreMinHeight, this.settings.lapisOreMaxHeight);
        this.scatterInRange(this.settings.redstoneOreCount, this.redstoneOreFeature, this.settings.redstoneOreMinHeight, this.settings.redstoneOreMaxHeight);
        this.scatterInRange(this.settings.diamondOreCount, this.diamondOreFeature, this.settings.diamondOreMinHeight, this.settings.diamondOreMaxHeight);
        this.scatterInRange(this.settings.emeraldOreCount, this.emeraldOreFeature, this.settings.emeraldOreMinHeight, this.settings.emeraldOreMaxHeight);
        // Quartz alone uses the centred spread instead of a min and max height.
        this.scatterFeature(this.settings.quartzOreCount, this.quartzOreFeature, this.settings.quartzOreCenterHeight, this.settings.quartzOreSpread);
    }
}
