package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OverworldChunkProvider implements Grid {
    private World world;
    private Random random;
    private final BlockState[] columns;
    private final TagTable config;
    private final List populators;
    private boolean hasStructures;
    private final boolean hasLava;
    private BlobCarver waterBlock;
    private BlobCarver lavaBlock;
    private static final String[] lookupStrings;

    public OverworldChunkProvider(World world, long seed, boolean generateStructures, String options) {
        String[] flags = CarverBase.getFlags();
        this.columns = new BlockState[256];
        this.populators = Lists.newArrayList();
        this.world = world;
        this.random = new Random(seed);

        try {
            this.config = TagTable.parse(options);
        } catch (WrappedReportException exception) {
            throw rethrow(exception);
        }

        if (flags == null && generateStructures) {
            Map tags = this.config.getTags();

            if (tags.containsKey(lookupStrings[0])) {
                Map settings = (Map) tags.get(lookupStrings[15]);
                if (!settings.containsKey(lookupStrings[11])) {
                    settings.put(lookupStrings[12], "");
                }

                this.populators.add(new BlockType(settings));
            }

            if (tags.containsKey(lookupStrings[1])) {
                this.populators.add(new BlockType2((Map) tags.get(lookupStrings[9])));
            }

            if (tags.containsKey(lookupStrings[16])) {
                this.populators.add(new StrongholdFeature((Map) tags.get(lookupStrings[17])));
            }

            if (tags.containsKey(lookupStrings[8])) {
                this.populators.add(new RingStructureGenerator((Map) tags.get(lookupStrings[10])));
            }

            if (tags.containsKey(lookupStrings[14])) {
                this.populators.add(new OreFeature((Map) tags.get(lookupStrings[3])));
            }
        }

        if (flags == null && this.config.getTags().containsKey(lookupStrings[2])) {
            this.waterBlock = new BlobCarver(Blocks2.WATER);
        }

        if (flags == null && this.config.getTags().containsKey(lookupStrings[13])) {
            this.lavaBlock = new BlobCarver(Blocks2.LAVA);
        }

        this.hasLava = flags == null && this.config.getTags().containsKey(lookupStrings[4]);
        int height = 0;
        int airCount = 0;
        boolean allAir = true;
        Iterator iterator = this.config.getSegments().iterator();

        while (flags != null || iterator.hasNext()) {
            ContainerEntry entry = (ContainerEntry) iterator.next();

            for (int y = entry.getDamage(); flags != null || y < entry.getDamage() + entry.getCount(); ++y) {
                BlockState state = entry.getItem();
                if (flags != null) {
                    this.columns[y] = state;
                } else if (state.getBlock() != Blocks2.AIR) {
                    allAir = false;
                    this.columns[y] = state;
                }
            }

            // Air layers only count towards the height once a solid layer follows them.
            BlockState state = entry.getItem();
            if (state.getBlock() == Blocks2.AIR) {
                airCount += entry.getCount();
            } else {
                height += entry.getCount() + airCount;
                airCount = 0;
            }
        }

        world.setSeaLevel(height);
        this.hasStructures = allAir ? false : this.config.getTags().containsKey(lookupStrings[7]);
    }

    @Override
    public Chunk2 getTile(int chunkX, int chunkZ) {
        IndexedStateMap states = new IndexedStateMap();
        String[] flags = CarverBase.getFlags();

        for (int y = 0; flags != null || y < this.columns.length; ++y) {
            BlockState state = this.columns[y];
            if (state != null) {
                for (int x = 0; x < 16; ++x) {
                    for (int z = 0; flags != null || z < 16; ++z) {
                        states.setStateAt(x, y, z, state);
                    }
                }
            }
        }

        Iterator iterator = this.populators.iterator();
        while (iterator.hasNext()) {
            ((CarverBase) iterator.next()).carve(this, this.world, chunkX, chunkZ, states);
        }

        Chunk2 chunk = new Chunk2(this.world, states, chunkX, chunkZ);
        Biome[] biomes = this.world.getBiomeProvider().sampleTiles((Biome[]) null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();

        for (int i = 0; i < biomeArray.length; ++i) {
            biomeArray[i] = (byte) biomes[i].id;
        }

        chunk.finishGeneration();
        return chunk;
    }

    @Override
    public boolean isWalkable(int chunkX, int chunkZ) {
        return " ".length() != 0;
    }

    @Override
    public void copyFrom(Grid other, int chunkX, int chunkZ) {
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos pos = new BlockPos(blockX, 0, blockZ);
        Biome biome = this.world.getBiome(new BlockPos(blockX + 16, 0, blockZ + 16));
        boolean structureSpawned = false;
        // Per-chunk seed derived from the world seed and the chunk coordinates.
        this.random.setSeed(this.world.getSeed());
        long xSeed = this.random.nextLong() / 2L * 2L + 1L;
        long zSeed = this.random.nextLong() / 2L * 2L + 1L;
        this.random.setSeed((long) chunkX * xSeed + (long) chunkZ * zSeed ^ this.world.getSeed());
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        Iterator iterator = this.populators.iterator();

        while (iterator.hasNext()) {
            AbstractChunkTracker feature = (AbstractChunkTracker) iterator.next();
            boolean spawned = feature.spawnInChunk(this.world, this.random, chunkPos);
            if (feature instanceof BlockType) {
                structureSpawned |= spawned;
            }
        }

        if (this.waterBlock != null && !structureSpawned && this.random.nextInt(4) == 0) {
            this.waterBlock.generate(this.world, this.random, pos.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
        }

        if (this.lavaBlock != null && !structureSpawned && this.random.nextInt(8) == 0) {
            BlockPos lavaPos = pos.offset(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
            if (lavaPos.getY() < this.world.getSeaLevel() || this.random.nextInt(10) == 0) {
                this.lavaBlock.generate(this.world, this.random, lavaPos);
            }
        }

        if (this.hasLava) {
            for (int i = 0; i < 8; ++i) {
                (new ScatterFeature2()).generate(this.world, this.random, pos.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            }
        }

        if (this.hasStructures) {
            biome.buildSurface(this.world, this.random, pos);
        }
    }

    @Override
    public boolean placeAt(Grid other, Chunk2 chunk, int chunkX, int chunkZ) {
        return (boolean) ("".length() != 0);
    }

    @Override
    public boolean apply(boolean force, TextSink sink) {
        return (boolean) (" ".length() != 0);
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isReady() {
        return (boolean) ("".length() != 0);
    }

    @Override
    public boolean isEmpty2() {
        return (boolean) (" ".length() != 0);
    }

    @Override
    public String getName() {
        return lookupStrings[6];
    }

    @Override
    public List collect(CreatureType type, BlockPos pos) {
        Biome biome = this.world.getBiome(pos);
        return biome.getSpawns(type);
    }

    @Override
    public BlockPos lookup(World world, String name, BlockPos pos) {
        String[] flags = CarverBase.getFlags();
        if (lookupStrings[5].equals(name)) {
            Iterator iterator = this.populators.iterator();
            boolean check = flags == null;

            while (true) {
                if (check && !iterator.hasNext()) {
                    return null;
                }

                AbstractChunkTracker feature = (AbstractChunkTracker) iterator.next();
                if (feature instanceof RingStructureGenerator) {
                    return feature.findNearest(world, pos);
                }

                check = true;
            }
        }

        return null;
    }

    @Override
    public int size() {
        return "".length();
    }

    @Override
    public void fillAt(Chunk2 chunk, int chunkX, int chunkZ) {
        String[] flags = CarverBase.getFlags();
        Iterator iterator = this.populators.iterator();
        boolean check = flags == null;

        while (true) {
            if (check && !iterator.hasNext()) {
                return;
            }

            ((AbstractChunkTracker) iterator.next()).carve(this, this.world, chunkX, chunkZ, (IndexedStateMap) null);
            check = true;
        }
    }

    @Override
    public Chunk2 getTileFor(BlockPos pos) {
        return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
    }

    private static WrappedReportException rethrow(WrappedReportException exception) {
        return exception;
    }

    // Decodes the lookup strings.
    static {
        String[] strings = new String[18];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char partLength = '\u0007';
        int offset = -1;

        outer:
        while (true) {
            int mask = 84;
            ++offset;
            String part = encoded.substring(offset, offset + partLength);
            int mode = -1;

            while (true) {
                char[] chars = part.toCharArray();
                int charCount = chars.length;

                for (int k = 0; k < charCount; ++k) {
                    int key;
                    switch (k % 7) {
                        case 0:
                            key = 49;
                            break;
                        case 1:
                            key = 44;
                            break;
                        case 2:
                            key = 115;
                            break;
                        case 3:
                            key = 118;
                            break;
                        case 4:
                            key = 97;
                            break;
                        case 5:
                            key = 127;
                            break;
                        default:
                            key = 122;
                            break;
                    }

                    chars[k] = (char) (chars[k] ^ (mask ^ key));
                }

                String decoded = new String(chars).intern();
                switch (mode) {
                    case 0:
                        strings[count++] = decoded;
                        if ((offset += partLength) < encodedLength) {
                            partLength = encoded.charAt(offset);
                            break;
                        }

                        lookupStrings = strings;
                        break outer;
                    default:
                        strings[count++] = decoded;
                        if ((offset += partLength) < encodedLength) {
                            partLength = encoded.charAt(offset);
                            continue outer;
                        }

                        encoded = "";
                        encodedLength = "".length();
                        partLength = '\t';
                        offset = -1;
                        break;
                }

                mask = 6;
                ++offset;
                part = encoded.substring(offset, offset + partLength);
                mode = 0;
            }
        }
    }
}
