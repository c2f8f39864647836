/*
 * Builds a chain of seeded integer-grid layers for world generation and supplies the shared
 * pseudo-random machinery each layer uses. Each layer mixes its constructor seed with a world salt
 * in reseed, which first recurses down the next link, then mixes grid coordinates into
 * per-position bits in mix, and draws values with nextInt. Helpers compare biome ids, detect ocean
 * ids and pick a majority value among four neighbours. buildPipeline stacks the concrete layers
 * bottom-up, reseeds the top ones and returns them. A static initializer decodes a small label
 * table that is used only in crash reports.
 */
package net;

public abstract class SeededRandom {
    static {
        // Decodes the string table: length-prefixed segments, each XOR-ed with a per-block key and a 7-step pattern
        String data = "";
        String[] codePoints = new String[6];
        int strFieldCounter = 0;
        int length = "".length();
        int codePointTable = 7;
        int codePoint = -1;
        // strings gets an empty three-slot array here, kept apart from the decoded table;
        // getStrings and setStrings only read and replace that reference.
        setStrings(new String[3]);
        int lastCodePoint = 67;
        int fieldCounter = -1;
        codePoint++;
        String snippet = data.substring(codePoint, codePoint + codePointTable);
        while (true) {
            char[] chars = snippet.toCharArray();
            int charCounter = chars.length;
            for(int c = 0; charCounter > c; ++c) {
                char ch = chars[c];
                int code;
                switch(c % 7) {
                    case 0 -> code = 29;
                    case 1 -> code = 84;
                    case 2 -> code = 41;
                    case 3 -> code = 59;
                    case 4 -> code = 37;
                    case 5 -> code = 113;
                    default -> code = 71;
                }
                // Each char is XORed with both the block key and the position-in-segment pattern,
                // so the same input char decodes differently at different offsets.
                chars[c] = (char)(ch ^ lastCodePoint ^ code);
            }
            String fin = (new String(chars)).intern();
            // Segments are stored in decode order, and compareFlags reads them by index as
            // crash-report labels, so their order matters.
            codePoints[strFieldCounter ++] = fin;
            codePoint = codePoint + codePointTable;
            if (codePoint < length) {
                codePointTable = data.charAt(codePoint);
            } else if (fieldCounter == 0) {
                break;
            } else {
                // First block is done, continue with the second one
                data = "";
                length = "".length();
                codePointTable = 10;
                codePoint = -1;
                lastCodePoint = 104;
                fieldCounter = 0;
            }
            codePoint++;
            snippet = data.substring(codePoint, codePoint + codePointTable);
        }
        decodedStrings = codePoints;
    }

    public static String[] getStrings() {
        return strings;
    }

    public static void setStrings(String[] strings) {
        SeededRandom.strings = strings;
    }

    private static String[] strings;
    private static final String[] decodedStrings;
    // Other fields
    protected long seed;
    /**
     * state comes from reseed (per world) and bits from mix (per position); nextInt advances bits
     * and adds state back in.
     */
    private long state;
    private long bits;
    /**
     * reseed follows this link before mixing its own state.
     */
    protected SeededRandom next;

    public SeededRandom(long seed) {
        // Takes the seed, passes it through 3x iterations of a psuedo-random generator
        this.seed = seed;
        // Each round is one 64-bit multiply-and-add generator step with the raw seed added back;
        // long arithmetic wraps modulo 2^64, so no overflow is raised.
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
    }

    public void reseed(long salt) {
        this.state = salt;
        // The chained layer is reseeded first with the same salt, so every layer below has its
        // state before this one mixes its own seed.
        if (next != null) {
            next.reseed(salt);
        }
        this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
        this.state += seed;
        this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
        this.state += seed;
        this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
        this.state += seed;
    }

    public void mix(long first, long second) {
        // Restarts from state on each call, so the same salt and coordinates always give the same
        // draw sequence; nextInt for a position must follow mix.
        bits = state;
        bits *= bits * 6364136223846793005L + 1442695040888963407L;
        bits += first;
        bits *= bits * 6364136223846793005L + 1442695040888963407L;
        bits += second;
        bits *= bits * 6364136223846793005L + 1442695040888963407L;
        bits += first;
        bits *= bits * 6364136223846793005L + 1442695040888963407L;
        bits += second;
    }

    protected int nextInt(int bound) {
        // Takes the high bits of the current state modulo the bound, then advances the state
        int result = (int)((bits >> 24) % bound);
        if (result < 0) {
            result += bound;
        }
        // Advancing after each draw makes successive draws for one position differ.
        bits *= bits * 6364136223846793005L + 1442695040888963407L;
        bits += state;
        return result;
    }

    public abstract int[] nextInts(int a, int b, int c, int d);

    protected static boolean compareFlags(int a, int b) {
        if (a == b) {
            return true;
        }
        // The two badlands plateau ids count as matching each other even though their ids differ.
        if (a == Biome.WOODED_BADLANDS_PLATEAU.id || a == Biome.BADLANDS_PLATEAU.id) {
            return b == Biome.WOODED_BADLANDS_PLATEAU.id || b == Biome.BADLANDS_PLATEAU.id;
        }
        Biome biome1 = Biome.getBiome(a);
        Biome biome2 = Biome.getBiome(b);
        try {
            // An id with no biome lookup never matches anything except an equal id.
            if (biome1 != null && biome2 != null) {
                return biome1.isSameBiomeClass(biome2);
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.fromThrowable(throwable, decodedStrings[1]);
            CrashReportCategory crashreportcategory = crashreport.addCategory(decodedStrings[2]);
            crashreportcategory.addDetail(decodedStrings[4], Integer.valueOf(a));
            crashreportcategory.addDetail(decodedStrings[3], Integer.valueOf(b));
            crashreportcategory.addDetail(decodedStrings[5], new FlagHolder(biome1));
            crashreportcategory.addDetail(decodedStrings[0], new ToStringTask2(biome2));
            throw new WrappedReportException(crashreport);
        }
    }

    protected static boolean isSpecialFlag(int flag) {
        return flag == Biome.OCEAN.id || flag == Biome.DEEP_OCEAN.id || flag == Biome.FROZEN_OCEAN.id;
    }

    protected int pick(int[] values) {
        // values must be non-empty, since nextInt with bound 0 throws.
        return values[nextInt(values.length)];
    }

    /**
     * Majority vote over four values: with 1,1,2,3, a==b and c!=d give 1; a 2-2 split such as
     * 1,2,1,2 matches no branch and falls through to a random pick.
     */
    protected int pickOne(int a, int b, int c, int d) {
        if (b == c && c == d) {
            return b;
        } else if (a == b && a == c) {
            return a;
        } else if (a == b && a == d) {
            return a;
        } else if (a == c && a == d) {
            return a;
        } else if (a == b && c != d) {
            return a;
        } else if (a == c && b != d) {
            return a;
        } else if (a == d && b != c) {
            return a;
        } else if (b == c && a != d) {
            return b;
        } else if (b == d && a != c) {
            return b;
        } else {
            return c == d && a != b ? c : pick(new int[]{a, b, c, d});
        }
    }
    public static SeededRandom[] buildPipeline(long currentSeed, Category2 category, String layers) {
        // Each constructor takes the previous layer as its parent, so later lines wrap earlier
        // ones.
        SeededRandom biomeLayer = new SeedSource(1L);
        biomeLayer = new ArrayBasedLayer(2000L, biomeLayer);
        biomeLayer = new ZoomLayer(1L, biomeLayer);
        biomeLayer = new ZoomLayer2(2001L, biomeLayer);
        biomeLayer = new ZoomLayer(2L, biomeLayer);
        biomeLayer = new ZoomLayer(50L, biomeLayer);
        biomeLayer = new ZoomLayer(70L, biomeLayer);
        biomeLayer = new FoldStage(2L, biomeLayer);
        biomeLayer = new ErosionLayer(2L, biomeLayer);
        biomeLayer = new ZoomLayer(3L, biomeLayer);
        biomeLayer = new BiomeClimateLayer(2L, biomeLayer, ClimateType.COOL_WARM);
        biomeLayer = new BiomeClimateLayer(2L, biomeLayer, ClimateType.HEAT_ICE);
        biomeLayer = new BiomeClimateLayer(3L, biomeLayer, ClimateType.SPECIAL);
        biomeLayer = new ZoomLayer2(2002L, biomeLayer);
        biomeLayer = new ZoomLayer2(2003L, biomeLayer);
        biomeLayer = new ZoomLayer(4L, biomeLayer);
        SeededRandom biomeLayer2 = new ReduceStage(5L, biomeLayer);
        biomeLayer2 = new BlendStage(4L, biomeLayer2);
        biomeLayer2 = ZoomLayer2.stack(1000L, biomeLayer2, 0);
        // j is the number of rounds in the zoom loop below and k the zoom count for the noise
        // branch.
        int j = 4;
        int k = 4;
        // Only EPSILON with non-empty layer text takes j and k from the parsed settings; GAMMA
        // then fixes j at 6 whatever k is.
        if (category == Category2.EPSILON && layers.length() > 0) {
            ConfigParser configFile = ConfigParser.parse(layers);
            SettingsSnapshot rangeOptions = configFile.build();
            j = rangeOptions.width;
            k = rangeOptions.height;
        }
        if (category == Category2.GAMMA) {
            j = 6;
        }
        // The noise branch forks from biomeLayer2 here, before LoopStage is added on the main
        // branch.
        SeededRandom biomeLayer3 = ZoomLayer2.stack(1000L, biomeLayer2, 0);
        SeededRandom noiseGenLayer = new ThresholdLayer(100L, biomeLayer3);
        biomeLayer2 = ZoomLayer2.stack(1000L, new LoopStage(200L, biomeLayer2, category, layers), 2);
        biomeLayer2 = new GateStage(1000L, biomeLayer2);
        SeededRandom zoomedNoiseLayer = ZoomLayer2.stack(1000L, noiseGenLayer, 2);
        biomeLayer2 = new EdgeLayer(1000L, biomeLayer2, zoomedNoiseLayer);
        SeededRandom noiseLayer = new EdgeGrid(1L, ZoomLayer2.stack(1000L, ZoomLayer2.stack(1000L, noiseGenLayer, 2), k));
        noiseLayer = new NeighborhoodFilter(1000L, noiseLayer);
        biomeLayer2 = new SmoothingLayer(1001L, biomeLayer2);
        // Each round adds one ZoomLayer2 with seed 1000+index; round 0 also adds ZoomLayer(3), and
        // round 1 adds SkipStage. If j is 1, round 0 adds both, and if j is 0 none of these is
        // added.
        for(int index = 0; index < j; index++) {
            biomeLayer2 = new ZoomLayer2(1000 + index, biomeLayer2);
            if (index == 0) {
                biomeLayer2 = new ZoomLayer(3L, biomeLayer2);
            }
            if (index == 1 || j == 1) {
                biomeLayer2 = new SkipStage(1000L, biomeLayer2);
            }
        }
        SeededRandom snapshotLayerA = new NeighborhoodFilter(1000L, biomeLayer2);
        SeededRandom biomeLayerA = new CompositeLayer(100L, snapshotLayerA, noiseLayer);
        SeededRandom snapshotLayerB = new VoronoiZoomLayer(10L, biomeLayerA);
        // Only the two top layers are reseeded; lower layers get the salt through their next
        // links.
        biomeLayerA.reseed(currentSeed);
        snapshotLayerB.reseed(currentSeed);
        // biomeLayerA fills both slot 0 and slot 2, and the Voronoi-zoomed layer fills slot 1.
        return new SeededRandom[] { biomeLayerA, snapshotLayerB, biomeLayerA };
    }
}
