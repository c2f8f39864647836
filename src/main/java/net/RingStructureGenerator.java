package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RingStructureGenerator extends AbstractChunkTracker {

    /**
     * Holds the data name returned by getDataName and the three option keys that the map
     * constructor matches.
     */
    private static final String[] strings;

    // Decodes the string table: each chunk is XOR-ed with a key and a 7-entry mask.
    static {
        final String[] decoded = new String[4];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\n';
        int offset = -1;
        int key = 82;
        boolean secondPart = false;
        while (true) {
            offset++;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 49;
                        break;
                    case 1:
                        mask = 96;
                        break;
                    case 2:
                        mask = 5;
                        break;
                    case 3:
                        mask = 93;
                        break;
                    case 4:
                        mask = 63;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 42;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            encoded = "";
            encodedLength = "".length();
            chunkLength = '\b';
            offset = -1;
            key = 25;
        }
        strings = decoded;
    }

    /**
     * Set after the first isValidChunk call, so positions are computed only once per instance.
     */
    private boolean generated;
    /**
     * Biomes with depth above zero; pickRandomSpot searches only among these.
     */
    private List<Biome> strongholdList;
    private ChunkPos[] positions;
    private double spread;
    private int strongholdCount;
    
    /**
     * Defaults are three positions, a spread of 32 and three positions on the first ring.
     */
    public RingStructureGenerator() {
        this.positions = new ChunkPos[3];
        this.spread = 32.0;
        this.strongholdCount = 3;
        this.strongholdList = Lists.newArrayList();
        final Biome[] biomes = Biome.getBiomes();
        for (final Biome biome : biomes) {
            if (biome != null && biome.depth > 0.0F) {
                this.strongholdList.add(biome);
            }
        }
    }
    
    /**
     * Builds every position on the first call, then reports whether chunk (n, n2) is one of them
     * by a linear scan.
     */
    @Override
    protected boolean isValidChunk(final int n, final int n2) {
        if (!this.generated) {
            final Random random = new Random();
            // Seeding with the world seed makes the layout the same each time for the same world.
            random.setSeed(this.world.getSeed());
            double angle = random.nextDouble() * Math.PI * 2.0;
            int ring = 1;
            for (int index = 0; index < this.positions.length; index++) {
                // For ring 1 with a random 0.5 and spread 32, the distance is (1.25 + 0.5) × 32 ×
                // 1 = 56 chunks.
                final double distance = (1.25 * ring + random.nextDouble()) * this.spread * ring;
                int chunkX = (int) Math.round(Math.cos(angle) * distance);
                int chunkZ = (int) Math.round(Math.sin(angle) * distance);
                // Searches 112 blocks around the chunk's centre block; for chunk 56, that is (56
                // << 4) + 8 = 904. It shares the same Random, so the search uses up draws that
                // later positions depend on.
                final BlockPos nearestStructure = this.world.getBiomeProvider().pickRandomSpot((chunkX << 4) + 8, (chunkZ << 4) + 8, 112, this.strongholdList, random);
                if (nearestStructure != null) {
                    // Converts the found block coordinates back to chunk coordinates; if nothing
                    // is found, the ring point is kept.
                    chunkX = nearestStructure.getX() >> 4;
                    chunkZ = nearestStructure.getZ() >> 4;
                }
                this.positions[index] = new ChunkPos(chunkX, chunkZ);
                // Steps the angle by 2π × ring / strongholdCount; for ring 1 with a count of 3,
                // that is 120 degrees.
                angle += 6.283185307179586 * ring / this.strongholdCount;
                // Once a ring is full, move outwards and allow more positions on the next ring
                if (index == this.strongholdCount) {
                    // The ring grows by 2 to 6, and the count grows by 1 or 2.
                    ring += 2 + random.nextInt(5);
                    this.strongholdCount += 1 + random.nextInt(2);
                }
            }
            // Later changes to spread or strongholdCount have no effect once this is set.
            this.generated = true;
        }
        for (final ChunkPos chunkPos : this.positions) {
            if (n == chunkPos.x && n2 == chunkPos.z) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String getDataName() {
        return strings[0];
    }
    
    @Override
    protected WidgetContainer createEntry(final int n, final int n2) {
        // Keeps building new starts at the same chunk until the first child has a non-null
        // extraPart; each retry draws fresh values from the shared rand.
        MapStructureStart mapStructureStart = new MapStructureStart(this.world, this.rand, n, n2);
        while (mapStructureStart.getChildren().isEmpty() || ((ComponentGroup2) mapStructureStart.getChildren().get(0)).extraPart == null) {
            mapStructureStart = new MapStructureStart(this.world, this.rand, n, n2);
        }
        return mapStructureStart;
    }
    
    /**
     * Reads options by key and ignores unknown keys. Each recognised value is parsed with the
     * current field as its default and 1 as its minimum argument.
     */
    public RingStructureGenerator(final Map map) {
        this();
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getKey()).equals(strings[2])) {
                this.spread = MathHelper.parseDoubleOrDefaultMin((String) entry.getValue(), this.spread, 1.0);
            }
            else if (((String) entry.getKey()).equals(strings[3])) {
                // Only the array size changes here; the entries stay null until isValidChunk fills
                // them.
                this.positions = new ChunkPos[MathHelper.parseIntOrDefaultMin((String) entry.getValue(), this.positions.length, 1)];
            }
            else if (((String) entry.getKey()).equals(strings[1])) {
                this.strongholdCount = MathHelper.parseIntOrDefaultMin((String) entry.getValue(), this.strongholdCount, 1);
            }
        }
    }
    
    @Override
    protected List createCandidates() {
        // Skips null entries, which are all of them until isValidChunk has run. Each filled
        // position is passed through centerAt(64).
        final List list = Lists.newArrayList();
        final ChunkPos[] positions = this.positions;
        for (int length = positions.length, i = 0; i < length; ++i) {
            final ChunkPos chunkPos = positions[i];
            if (chunkPos != null) {
                list.add(chunkPos.centerAt(64));
            }
        }
        return list;
    }
}
