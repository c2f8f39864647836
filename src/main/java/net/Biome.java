/*
 * Models a world biome: its climate, terrain height, colours, spawn lists and how it rewrites one
 * block column during chunk generation, together with a fixed 256-slot registry of every biome.
 * Each constructor call stores the new biome in the registry slot for its id, and the chained
 * setters then adjust the defaults and return the same instance. The static initializer first
 * builds the string table and then every named biome. Next it adds variants at id + 128 and
 * indexes all registered biomes by name into NAME_TO_BIOME and BIOME_SET. Temperature above height
 * 64 reads the shared TEMPERATURE_NOISE. That same temperature picks ice or water in
 * placeSurfaceBlocks and drives the grass and foliage colours.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each concrete biome subclasses this and inherits the default blocks, climate and spawn lists set
 * in the constructor, overriding only what differs.
 */
public abstract class Biome {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Each height pair is applied by setHeight, which copies x into depth and y into scale.
    */
   protected static final Vector2 DEFAULT_HEIGHT = new Vector2(0.1F, 0.2F);
   protected static final Vector2 RIVER_HEIGHT = new Vector2(-0.5F, 0.0F);
   protected static final Vector2 OCEAN_HEIGHT = new Vector2(-1.0F, 0.1F);
   protected static final Vector2 DEEP_OCEAN_HEIGHT = new Vector2(-1.8F, 0.1F);
   protected static final Vector2 SHALLOW_HEIGHT = new Vector2(0.125F, 0.05F);
   protected static final Vector2 LOW_HILLS_HEIGHT = new Vector2(0.2F, 0.2F);
   protected static final Vector2 MID_HILLS_HEIGHT = new Vector2(0.45F, 0.3F);
   protected static final Vector2 MOUNTAIN_HEIGHT = new Vector2(1.5F, 0.025F);
   protected static final Vector2 PLATEAU_HEIGHT = new Vector2(1.0F, 0.5F);
   protected static final Vector2 FLAT_HEIGHT = new Vector2(0.0F, 0.025F);
   protected static final Vector2 SHORE_HEIGHT = new Vector2(0.1F, 0.8F);
   protected static final Vector2 RAISED_HEIGHT = new Vector2(0.2F, 0.3F);
   protected static final Vector2 LOW_HEIGHT = new Vector2(-0.2F, 0.1F);
   /**
    * Registry indexed by biome id, filled by the constructor. Ids 0 to 127 hold base biomes and id
    * + 128 holds their variants; unused slots stay null.
    */
   private static final Biome[] BIOMES_BY_ID = new Biome[256];
   /**
    * Filled only from registered biomes with id below 128, then four named biomes are removed at
    * the end of the static initializer.
    */
   public static final Set BIOME_SET = Sets.newHashSet();
   /**
    * Keyed by biome name; building it throws an Error if two registered biomes share a name.
    */
   public static final Map NAME_TO_BIOME = Maps.newHashMap();
   public static final Biome OCEAN;
   public static final Biome PLAINS;
   public static final Biome DESERT;
   public static final Biome MOUNTAINS;
   public static final Biome FOREST;
   public static final Biome TAIGA;
   public static final Biome SWAMP;
   public static final Biome RIVER;
   public static final Biome NETHER;
   public static final Biome THE_END;
   public static final Biome FROZEN_OCEAN;
   public static final Biome FROZEN_RIVER;
   public static final Biome SNOWY_TUNDRA;
   public static final Biome SNOWY_MOUNTAINS;
   public static final Biome MUSHROOM_FIELDS;
   public static final Biome MUSHROOM_FIELD_SHORE;
   public static final Biome BEACH;
   public static final Biome DESERT_HILLS;
   public static final Biome WOODED_HILLS;
   public static final Biome TAIGA_HILLS;
   public static final Biome MOUNTAIN_EDGE;
   public static final Biome JUNGLE;
   public static final Biome JUNGLE_HILLS;
   public static final Biome JUNGLE_EDGE;
   public static final Biome DEEP_OCEAN;
   public static final Biome STONE_SHORE;
   public static final Biome SNOWY_BEACH;
   public static final Biome BIRCH_FOREST;
   public static final Biome BIRCH_FOREST_HILLS;
   public static final Biome DARK_FOREST;
   public static final Biome SNOWY_TAIGA;
   public static final Biome SNOWY_TAIGA_HILLS;
   public static final Biome GIANT_TREE_TAIGA;
   public static final Biome GIANT_TREE_TAIGA_HILLS;
   public static final Biome WOODED_MOUNTAINS;
   public static final Biome SAVANNA;
   public static final Biome SAVANNA_PLATEAU;
   public static final Biome BADLANDS;
   public static final Biome WOODED_BADLANDS_PLATEAU;
   public static final Biome BADLANDS_PLATEAU;
   public static final Biome DEFAULT_BIOME;
   /**
    * These are assigned only at the very end of the static initializer, after every biome is
    * built, so getTemperature above height 64 cannot run during biome construction. Their fixed
    * seeds give the same noise on every run.
    */
   protected static final NoiseOctaves TEMPERATURE_NOISE;
   protected static final NoiseOctaves FOLIAGE_NOISE;
   protected static final SurfaceNoise SURFACE_BUILDER_NOISE;
   public String name;
   public int color;
   public int fogColor;
   public BlockState topBlock;
   public BlockState fillerBlock;
   public int waterColor;
   public float depth;
   public float scale;
   public float temperature;
   public float downfall;
   public int skyColor;
   public ChunkDecorator2 surfaceBuilder;
   protected List monsterSpawns;
   protected List creatureSpawns;
   protected List waterCreatureSpawns;
   protected List ambientSpawns;
   protected boolean snowy;
   protected boolean rainEnabled;
   public final int id;
   protected RegularTreeFeature regularTree;
   protected ScatterGenerator fancyTree;
   protected OakTreeFeature flowerGenerator;
   /**
    * Lazily built lookup from a CreatureType ordinal to the case number used by getSpawns; see
    * getCreatureTypeOrdinals.
    */
   private static int[] CREATURE_TYPE_ORDINALS;
   private static final String[] STRINGS;

   /**
    * The id must lie in 0 to 255 or the registry store throws ArrayIndexOutOfBoundsException, and
    * a later biome with the same id replaces the earlier one. The overridable createSurfaceBuilder
    * runs inside this constructor, before any subclass field initializers.
    */
   protected Biome(int id) {
      this.topBlock = GameBlocks.GRASS.getDefaultState();
      this.fillerBlock = GameBlocks.DIRT.getDefaultState();
      this.waterColor = 5169201;
      this.depth = DEFAULT_HEIGHT.x;
      this.scale = DEFAULT_HEIGHT.y;
      this.temperature = 0.5F;
      this.downfall = 0.5F;
      this.skyColor = 16777215;
      this.monsterSpawns = Lists.newArrayList();
      this.creatureSpawns = Lists.newArrayList();
      this.waterCreatureSpawns = Lists.newArrayList();
      this.ambientSpawns = Lists.newArrayList();
      this.rainEnabled = true;
      this.regularTree = new RegularTreeFeature(false);
      this.fancyTree = new ScatterGenerator(false);
      this.flowerGenerator = new OakTreeFeature();
      this.id = id;
      // Registration happens here for every biome, including variants built through
      // createMutatedVariant, so constructing a biome is enough to make it reachable by getBiome.
      BIOMES_BY_ID[id] = this;
      this.surfaceBuilder = this.createSurfaceBuilder();
      // Every biome starts with these same creature, monster, water and ambient entries;
      // subclasses change them after this constructor returns.
      this.creatureSpawns.add(new SpawnEntry(FlockAnimal.class, 12, 4, 4));
      this.creatureSpawns.add(new SpawnEntry(EntityHorse.class, 10, 3, 3));
      this.creatureSpawns.add(new SpawnEntry(SheepLikeMob.class, 10, 4, 4));
      this.creatureSpawns.add(new SpawnEntry(LegacyEntity93.class, 10, 4, 4));
      this.creatureSpawns.add(new SpawnEntry(PassiveAnimal.class, 8, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(Spider.class, 100, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(CommonMonster.class, 100, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(Wolf.class, 100, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(Creeper.class, 100, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(Slime.class, 100, 4, 4));
      this.monsterSpawns.add(new SpawnEntry(Enderman.class, 10, 1, 4));
      this.monsterSpawns.add(new SpawnEntry(Witch.class, 5, 1, 1));
      this.waterCreatureSpawns.add(new SpawnEntry(Squid.class, 10, 4, 4));
      this.ambientSpawns.add(new SpawnEntry(HangingFlyer.class, 10, 8, 8));
   }

   /**
    * Hook for subclasses to supply a different surface builder; it is called from the base
    * constructor, so an override must not rely on its own subclass fields.
    */
   protected ChunkDecorator2 createSurfaceBuilder() {
      return new ChunkDecorator2();
   }

   /**
    * Temperatures strictly between 0.1 and 0.2 are rejected with IllegalArgumentException, so a
    * biome is clearly either cold or not. For example, 0.05 and 0.2 pass, while 0.15 throws.
    */
   protected Biome setClimate(float temperature, float downfall) {
      if (temperature > 0.1F && temperature < 0.2F) {
         throw new IllegalArgumentException(STRINGS[42]);
      } else {
         this.temperature = temperature;
         this.downfall = downfall;
         return this;
      }
   }

   protected final Biome setHeight(Vector2 height) {
      this.depth = height.x;
      this.scale = height.y;
      return this;
   }

   protected Biome disableRain() {
      this.rainEnabled = false;
      return this;
   }

   /**
    * One call in ten on average, when nextInt(10) is 0, yields the fancy tree; the others yield
    * the regular tree.
    */
   public AbstractTreeFeature getRandomTree(Random random) {
      return random.nextInt(10) == 0 ? this.fancyTree : this.regularTree;
   }

   /**
    * The random source is ignored and a new feature object is built on each call.
    */
   public Feature2 getRandomGrass(Random random) {
      return new ScatterPatchFeature(TallGrassType.GRASS);
   }

   /**
    * nextInt(3) returns 0, 1 or 2, so two out of three calls give DANDELION and one gives POPPY;
    * pos is unused here.
    */
   public Entity4 getRandomFlower(Random random, BlockPos pos) {
      return random.nextInt(3) > 0 ? Entity4.DANDELION : Entity4.POPPY;
   }

   protected Biome setSnowy() {
      this.snowy = true;
      return this;
   }

   protected Biome setName(String name) {
      this.name = name;
      return this;
   }

   protected Biome setWaterColor(int waterColor) {
      this.waterColor = waterColor;
      return this;
   }

   /**
    * Sets fogColor equal to color, replacing any fog colour set earlier in the chain.
    */
   protected Biome setColor(int color) {
      this.setColorWithFog(color, false);
      return this;
   }

   protected Biome setFogColor(int fogColor) {
      this.fogColor = fogColor;
      return this;
   }

   /**
    * With withFog the fog colour is each RGB channel of color halved. Masking with 16711422 clears
    * the lowest bit of every channel so the shift cannot carry one channel's bit into the next.
    * For example, 16777215 becomes 16711422 and then 8355711 after the shift.
    */
   protected Biome setColorWithFog(int color, boolean withFog) {
      this.color = color;
      if (withFog) {
         this.fogColor = (color & 16711422) >> 1;
      } else {
         this.fogColor = color;
      }

      return this;
   }

   /**
    * The input is divided by 3 and clamped to [-1, 1] before it sets hue and saturation, with
    * brightness fixed at 1. For example, temperature 1.5 gives 0.5, so the hue is 0.6222 - 0.025 =
    * 0.5972 and the saturation is 0.55.
    */
   public int getSkyColorByTemp(float temperature) {
      temperature /= 3.0F;
      temperature = MathUtils.clamp(temperature, -1.0F, 1.0F);
      return MathUtils.hsvToRgb(0.62222224F - temperature * 0.05F, 0.5F + temperature * 0.1F, 1.0F);
   }

   /**
    * Maps the creature type through the ordinal table to one of the four lists. A type with no
    * entry in the table reads 0 there and gets an immutable empty list. The biome's own lists are
    * returned, not copies, so callers adding to them change this biome.
    */
   public List getSpawns(CreatureType type) {
      switch (getCreatureTypeOrdinals()[type.ordinal()]) {
         case 1:
            return this.monsterSpawns;
         case 2:
            return this.creatureSpawns;
         case 3:
            return this.ambientSpawns;
         case 4:
            return this.waterCreatureSpawns;
         default:
            return Collections.emptyList();
      }
   }

   public boolean canSnow() {
      return this.isSnowy();
   }

   /**
    * A snowy biome never rains even if rainEnabled is still true; otherwise rain follows
    * rainEnabled, which disableRain clears.
    */
   public boolean canRain() {
      return this.isSnowy() ? false : this.rainEnabled;
   }

   /**
    * Strictly greater than 0.85: a downfall of 0.9 counts, while 0.8 or exactly 0.85 does not.
    */
   public boolean hasHighHumidity() {
      return this.downfall > 0.85F;
   }

   public float getSpawningChance() {
      return 0.1F;
   }

   /**
    * Scales downfall into a 16.16 fixed-point style integer by truncation, for example 0.5 gives
    * 32768 and 0.0 gives 0.
    */
   public final int getDownfallInt() {
      return (int)(this.downfall * 65536.0F);
   }

   public final float getDownfall() {
      return this.downfall;
   }

   /**
    * At height 64 and below the biome's base temperature is returned unchanged. Above it, the
    * value drops by 0.05 for every 30 units of height plus the scaled noise term.
    */
   public final float getTemperature(BlockPos pos) {
      if (pos.getY() > 64) {
         // Noise is sampled at one eighth of the block x and z and multiplied by 4, so nearby
         // columns get similar offsets.
         float baseTemp = (float)(TEMPERATURE_NOISE.sample((double)pos.getX() * 1.0D / 8.0D, (double)pos.getZ() * 1.0D / 8.0D) * 4.0D);
         // Worked example: temperature 0.8 at y 94 with a noise sample of 0 gives 0.8 - (0 + 30) *
         // 0.05 / 30 = 0.75.
         return this.temperature - (baseTemp + (float)pos.getY() - 64.0F) * 0.05F / 30.0F;
      } else {
         return this.temperature;
      }
   }

   public void buildSurface(World world, Random random, BlockPos pos) {
      this.surfaceBuilder.populate(world, random, this, pos);
   }

   /**
    * Temperature and downfall are each clamped to [0, 1] before the colour lookup, so biomes above
    * 1.0 or below 0 use the edge colours.
    */
   public int getGrassColorAt(BlockPos pos) {
      float temperature = MathUtils.clamp(this.getTemperature(pos), 0.0F, 1.0F);
      float downfall = MathUtils.clamp(this.getDownfall(), 0.0F, 1.0F);
      return ColorLookup.blendColor(temperature, downfall);
   }

   public int getFoliageColorAt(BlockPos pos) {
      float temperature = MathUtils.clamp(this.getTemperature(pos), 0.0F, 1.0F);
      float downfall = MathUtils.clamp(this.getDownfall(), 0.0F, 1.0F);
      return GrassColors.blendColor(temperature, downfall);
   }

   public boolean isSnowy() {
      return this.snowy;
   }

   /**
    * Default terrain pass, which subclasses can override while still reusing the final
    * placeSurfaceBlocks.
    */
   public void generateTerrain(World world, Random random, IndexedStateMap states, int chunkX, int chunkZ, double noise) {
      this.placeSurfaceBlocks(world, random, states, chunkX, chunkZ, noise);
   }

   /**
    * Walks one column from y 255 down to 0, placing bedrock at the bottom and replacing the top
    * run of stone in each solid stretch with the biome's top and filler blocks. depthCheck is -1
    * while no surface is being laid, holds the remaining filler depth while one is, and resets to
    * -1 on every air-coloured block so each cave ceiling or overhang starts a new surface.
    */
   public final void placeSurfaceBlocks(World world, Random random, IndexedStateMap states, int chunkX, int chunkZ, double noise) {
      int maxY = world.getHeight();
      BlockState biomeTop = this.topBlock;
      BlockState biomeFiller = this.fillerBlock;
      int depthCheck = -1;
      // The noise sets how many filler blocks follow the surface block, truncated to an int. For
      // example, noise 3 with a random part of 0.1 gives 1 + 3 + 0.025, so 4.
      int baseDepth = (int)(noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
      // Only the low four bits of the chunk coordinates are used as the position within the
      // column's chunk, while the full values feed the temperature position.
      int localX = chunkX & 15;
      int localZ = chunkZ & 15;
      MutablePos pos = new MutablePos();

      for(int y = 255; y >= 0; --y) {
         // A fresh random bound is drawn for every y, so the bedrock layer covers y 0 always and
         // reaches up to y 4 unevenly.
         if (y <= random.nextInt(5)) {
            states.setStateAt(localZ, y, localX, GameBlocks.BEDROCK.getDefaultState());
         } else {
            BlockState current = states.getStateAt(localZ, y, localX);
            // Blocks whose map colour is AIR end the current surface run. Stone is reshaped, and
            // any other block neither resets nor consumes depthCheck.
            if (current.getBlock().getMapColor() == Material3.AIR) {
               depthCheck = -1;
            } else if (current.getBlock() == GameBlocks.STONE) {
               // Only the first stone block after air or the column top starts a surface run.
               if (depthCheck == -1) {
                  // A zero or negative depth, which needs noise at or below about -9.75, removes
                  // the top block and makes the filler plain stone.
                  if (baseDepth <= 0) {
                     biomeTop = null;
                     biomeFiller = GameBlocks.STONE.getDefaultState();
                  } else if (y >= maxY - 4 && y <= maxY + 1) {
                     biomeTop = this.topBlock;
                     biomeFiller = this.fillerBlock;
                  }

                  // Below maxY a missing or air top block becomes ice when the local temperature
                  // is under 0.15, otherwise water.
                  if (y < maxY && (biomeTop == null || biomeTop.getBlock().getMapColor() == Material3.AIR)) {
                     if (this.getTemperature(pos.setPosition(chunkX, y, chunkZ)) < 0.15F) {
                        biomeTop = GameBlocks.ICE.getDefaultState();
                     } else {
                        biomeTop = GameBlocks.WATER.getDefaultState();
                     }
                  }

                  // The filler run length is reset from baseDepth for each new surface, so every
                  // stone stretch under air gets its own top layer.
                  depthCheck = baseDepth;
                  // Only at maxY - 1 and above does the first stone get the top block; deep
                  // surfaces get gravel and shallow ones get filler.
                  if (y >= maxY - 1) {
                     states.setStateAt(localZ, y, localX, biomeTop);
                  } else if (y < maxY - 7 - baseDepth) {
                     biomeTop = null;
                     biomeFiller = GameBlocks.STONE.getDefaultState();
                     states.setStateAt(localZ, y, localX, GameBlocks.GRAVEL.getDefaultState());
                  } else {
                     states.setStateAt(localZ, y, localX, biomeFiller);
                  }
               } else if (depthCheck > 0) {
                  --depthCheck;
                  states.setStateAt(localZ, y, localX, biomeFiller);
                  // When a sand filler run ends, a sandstone run follows, red sandstone under red
                  // sand. Its depth is 0 to 3 plus the height above 63, for example 0 to 3 plus 7
                  // at y 70.
                  if (depthCheck == 0 && biomeFiller.getBlock() == GameBlocks.SAND) {
                     depthCheck = random.nextInt(4) + Math.max(0, y - 63);
                     biomeFiller = biomeFiller.getValue(DyedSandBlock.VARIANT) == SandVariant.RED_SAND ? GameBlocks.RED_SANDSTONE.getDefaultState() : GameBlocks.SANDSTONE.getDefaultState();
                  }
               }
            }
         }
      }

   }

   /**
    * Builds and registers a variant whose id is this biome's id plus 128, so the base id must be
    * below 128 to stay inside the registry.
    */
   protected Biome createMutatedBiome() {
      return this.createMutatedVariant(this.id + 128);
   }

   protected Biome createMutatedVariant(int id) {
      return new WrappedBiome(id, this);
   }

   public Class getBiomeClass() {
      return this.getClass();
   }

   /**
    * The same instance is always true and null is always false. Otherwise the getBiomeClass
    * results are compared, so a subclass overriding getBiomeClass changes which biomes are grouped
    * together.
    */
   public boolean isSameBiomeClass(Biome other) {
      return other == this ? true : (other == null ? false : this.getBiomeClass() == other.getBiomeClass());
   }

   /**
    * Below 0.2 is COLD, from 0.2 up to but not including 1.0 is MEDIUM, and 1.0 and above is WARM.
    * For example, desert at 2.0 is WARM and plains at the default 0.5 is MEDIUM.
    */
   public BiomeType getTempCategory() {
      return this.temperature < 0.2D ? BiomeType.COLD : (this.temperature < 1.0D ? BiomeType.MEDIUM : BiomeType.WARM);
   }

   /**
    * Returns the live registry array itself, so writes by callers change the registry and empty
    * slots are null.
    */
   public static Biome[] getBiomes() {
      return BIOMES_BY_ID;
   }

   public static Biome getBiome(int id) {
      return getBiomeOrDefault(id, null);
   }

   /**
    * Ids outside 0 to 255 log a warning and return OCEAN regardless of fallback. An in-range id
    * whose slot is empty returns fallback, which is null when called through getBiome.
    */
   public static Biome getBiomeOrDefault(int id, Biome fallback) {
      if (id < 0 || id >= BIOMES_BY_ID.length) {
         LOGGER.warn(STRINGS[30] + id + STRINGS[11]);
         return OCEAN;
      } else {
         Biome biome = BIOMES_BY_ID[id];
         return biome == null ? fallback : biome;
      }
   }

   /**
    * Builds the table on first use and caches it. Each catch leaves that constant's slot at 0 when
    * the enum no longer has that field, so getSpawns falls back to the empty list instead of
    * failing.
    */
   static int[] getCreatureTypeOrdinals() {
      int[] ordinals = CREATURE_TYPE_ORDINALS;
      if (ordinals != null) {
         return ordinals;
      } else {
         ordinals = new int[CreatureType.values().length];
         try {
            ordinals[CreatureType.AMBIENT.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CreatureType.CREATURE.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CreatureType.MONSTER.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CreatureType.WATER_CREATURE.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {
         }

         CREATURE_TYPE_ORDINALS = ordinals;
         return ordinals;
      }
   }

   static {
      // Decodes the string table: two encoded blocks, each split into parts
      // where every part after the first is preceded by its length.
      String[] decoded = new String[47];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      int partLength = 13;
      int offset = -1;
      int key = 115;
      boolean lastBlock = false;

      // Each pass decodes one part and stores it in the next slot of the table.
      while(true) {
         ++offset;
         char[] chars = encoded.substring(offset, offset + partLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            // The mask cycles every seven characters and is combined with the block's key before
            // each character is XORed.
            switch(index % 7) {
            case 0:
               mask = 111;
               break;
            case 1:
               mask = 103;
               break;
            case 2:
               mask = 30;
               break;
            case 3:
               mask = 12;
               break;
            case 4:
               mask = 6;
               break;
            case 5:
               mask = 83;
               break;
            default:
               mask = 9;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         offset += partLength;
         // The char after each part gives the length of the next part. When a block is used up,
         // decoding switches to the second block, or stops if it was already the last.
         if (offset < encodedLength) {
            partLength = encoded.charAt(offset);
         } else if (lastBlock) {
            break;
         } else {
            lastBlock = true;
            encoded = "";
            encodedLength = "".length();
            partLength = 10;
            offset = -1;
            key = 58;
         }
      }

      STRINGS = decoded;
      // Each biome is built with its fixed id and then configured through chained setters. Some
      // chains call setClimate before setHeight and others after; the order does not matter
      // because they touch different fields.
      OCEAN = (new OceanBiome(0)).setColor(112).setName(STRINGS[23]).setHeight(OCEAN_HEIGHT);
      PLAINS = (new PlainsBiome(1)).setColor(9286496).setName(STRINGS[16]);
      DESERT = (new BiomeDecorator(2)).setColor(16421912).setName(STRINGS[14]).disableRain().setClimate(2.0F, 0.0F).setHeight(SHALLOW_HEIGHT);
      MOUNTAINS = (new OreFeature2(3, false)).setColor(6316128).setName(STRINGS[25]).setHeight(PLATEAU_HEIGHT).setClimate(0.2F, 0.3F);
      FOREST = (new FlowerForestBiome(4, 0)).setColor(353825).setName(STRINGS[21]);
      TAIGA = (new TaigaBiome(5, 0)).setColor(747097).setName(STRINGS[7]).setWaterColor(5159473).setClimate(0.25F, 0.8F).setHeight(LOW_HILLS_HEIGHT);
      SWAMP = (new SwampBiome(6)).setColor(522674).setName(STRINGS[34]).setWaterColor(9154376).setHeight(LOW_HEIGHT).setClimate(0.8F, 0.9F);
      RIVER = (new TileRegistry(7)).setColor(255).setName(STRINGS[39]).setHeight(RIVER_HEIGHT);
      NETHER = (new MobRegistry(8)).setColor(16711680).setName(STRINGS[12]).disableRain().setClimate(2.0F, 0.0F);
      THE_END = (new PlantRegistry(9)).setColor(8421631).setName(STRINGS[44]).disableRain();
      FROZEN_OCEAN = (new OceanBiome(10)).setColor(9474208).setName(STRINGS[40]).setSnowy().setHeight(OCEAN_HEIGHT).setClimate(0.0F, 0.5F);
      FROZEN_RIVER = (new TileRegistry(11)).setColor(10526975).setName(STRINGS[18]).setSnowy().setHeight(RIVER_HEIGHT).setClimate(0.0F, 0.5F);
      SNOWY_TUNDRA = (new TreeDecorator(12, false)).setColor(16777215).setName(STRINGS[17]).setSnowy().setClimate(0.0F, 0.5F).setHeight(SHALLOW_HEIGHT);
      SNOWY_MOUNTAINS = (new TreeDecorator(13, false)).setColor(10526880).setName(STRINGS[0]).setSnowy().setHeight(MID_HILLS_HEIGHT).setClimate(0.0F, 0.5F);
      MUSHROOM_FIELDS = (new ForestBiome(14)).setColor(16711935).setName(STRINGS[19]).setClimate(0.9F, 1.0F).setHeight(RAISED_HEIGHT);
      MUSHROOM_FIELD_SHORE = (new ForestBiome(15)).setColor(10486015).setName(STRINGS[24]).setClimate(0.9F, 1.0F).setHeight(FLAT_HEIGHT);
      BEACH = (new WorldInit(16)).setColor(16440917).setName(STRINGS[2]).setClimate(0.8F, 0.4F).setHeight(FLAT_HEIGHT);
      DESERT_HILLS = (new BiomeDecorator(17)).setColor(13786898).setName(STRINGS[4]).disableRain().setClimate(2.0F, 0.0F).setHeight(MID_HILLS_HEIGHT);
      WOODED_HILLS = (new FlowerForestBiome(18, 0)).setColor(2250012).setName(STRINGS[26]).setHeight(MID_HILLS_HEIGHT);
      TAIGA_HILLS = (new TaigaBiome(19, 0)).setColor(1456435).setName(STRINGS[27]).setWaterColor(5159473).setClimate(0.25F, 0.8F).setHeight(MID_HILLS_HEIGHT);
      MOUNTAIN_EDGE = (new OreFeature2(20, true)).setColor(7501978).setName(STRINGS[32]).setHeight(PLATEAU_HEIGHT.scaled()).setClimate(0.2F, 0.3F);
      JUNGLE = (new JungleForestBiome(21, false)).setColor(5470985).setName(STRINGS[5]).setWaterColor(5470985).setClimate(0.95F, 0.9F);
      JUNGLE_HILLS = (new JungleForestBiome(22, false)).setColor(2900485).setName(STRINGS[41]).setWaterColor(5470985).setClimate(0.95F, 0.9F).setHeight(MID_HILLS_HEIGHT);
      JUNGLE_EDGE = (new JungleForestBiome(23, true)).setColor(6458135).setName(STRINGS[28]).setWaterColor(5470985).setClimate(0.95F, 0.8F);
      DEEP_OCEAN = (new OceanBiome(24)).setColor(48).setName(STRINGS[36]).setHeight(DEEP_OCEAN_HEIGHT);
      STONE_SHORE = (new CleanedBiome(25)).setColor(10658436).setName(STRINGS[15]).setClimate(0.2F, 0.3F).setHeight(SHORE_HEIGHT);
      SNOWY_BEACH = (new WorldInit(26)).setColor(16445632).setName(STRINGS[22]).setClimate(0.05F, 0.3F).setHeight(FLAT_HEIGHT).setSnowy();
      BIRCH_FOREST = (new FlowerForestBiome(27, 2)).setName(STRINGS[38]).setColor(3175492);
      BIRCH_FOREST_HILLS = (new FlowerForestBiome(28, 2)).setName(STRINGS[29]).setColor(2055986).setHeight(MID_HILLS_HEIGHT);
      DARK_FOREST = (new FlowerForestBiome(29, 3)).setColor(4215066).setName(STRINGS[20]);
      SNOWY_TAIGA = (new TaigaBiome(30, 0)).setColor(3233098).setName(STRINGS[45]).setWaterColor(5159473).setSnowy().setClimate(-0.5F, 0.4F).setHeight(LOW_HILLS_HEIGHT).setFogColor(16777215);
      SNOWY_TAIGA_HILLS = (new TaigaBiome(31, 0)).setColor(2375478).setName(STRINGS[33]).setWaterColor(5159473).setSnowy().setClimate(-0.5F, 0.4F).setHeight(MID_HILLS_HEIGHT).setFogColor(16777215);
      GIANT_TREE_TAIGA = (new TaigaBiome(32, 1)).setColor(5858897).setName(STRINGS[1]).setWaterColor(5159473).setClimate(0.3F, 0.8F).setHeight(LOW_HILLS_HEIGHT);
      GIANT_TREE_TAIGA_HILLS = (new TaigaBiome(33, 1)).setColor(4542270).setName(STRINGS[43]).setWaterColor(5159473).setClimate(0.3F, 0.8F).setHeight(MID_HILLS_HEIGHT);
      WOODED_MOUNTAINS = (new OreFeature2(34, true)).setColor(5271632).setName(STRINGS[35]).setHeight(PLATEAU_HEIGHT).setClimate(0.2F, 0.3F);
      SAVANNA = (new PlainsBiome(35)).setColor(12431967).setName(STRINGS[13]).setClimate(1.2F, 0.0F).disableRain().setHeight(SHALLOW_HEIGHT);
      SAVANNA_PLATEAU = (new PlainsBiome(36)).setColor(10984804).setName(STRINGS[6]).setClimate(1.0F, 0.0F).disableRain().setHeight(MOUNTAIN_HEIGHT);
      BADLANDS = (new BadlandsBiome(37, false, false)).setColor(14238997).setName(STRINGS[37]);
      WOODED_BADLANDS_PLATEAU = (new BadlandsBiome(38, false, true)).setColor(11573093).setName(STRINGS[10]).setHeight(MOUNTAIN_HEIGHT);
      BADLANDS_PLATEAU = (new BadlandsBiome(39, false, false)).setColor(13274213).setName(STRINGS[46]).setHeight(MOUNTAIN_HEIGHT);
      DEFAULT_BIOME = OCEAN;
      // Each call registers a variant at the base id plus 128; all these base ids are below 128,
      // so the variants stay within the 256 slots.
      PLAINS.createMutatedBiome();
      DESERT.createMutatedBiome();
      FOREST.createMutatedBiome();
      TAIGA.createMutatedBiome();
      SWAMP.createMutatedBiome();
      SNOWY_TUNDRA.createMutatedBiome();
      JUNGLE.createMutatedBiome();
      JUNGLE_EDGE.createMutatedBiome();
      SNOWY_TAIGA.createMutatedBiome();
      SAVANNA.createMutatedBiome();
      SAVANNA_PLATEAU.createMutatedBiome();
      BADLANDS.createMutatedBiome();
      WOODED_BADLANDS_PLATEAU.createMutatedBiome();
      BADLANDS_PLATEAU.createMutatedBiome();
      BIRCH_FOREST.createMutatedBiome();
      BIRCH_FOREST_HILLS.createMutatedBiome();
      DARK_FOREST.createMutatedBiome();
      GIANT_TREE_TAIGA.createMutatedBiome();
      MOUNTAINS.createMutatedBiome();
      WOODED_MOUNTAINS.createMutatedBiome();
      // This variant goes to slot 161 (33 + 128) but is built from the biome with id 32, which
      // already has its own variant at 160. It is given its own name so the uniqueness check below
      // passes.
      GIANT_TREE_TAIGA.createMutatedVariant(GIANT_TREE_TAIGA_HILLS.id + 128).setName(STRINGS[8]);
      Biome[] biomes = BIOMES_BY_ID;
      int biomeCount = biomes.length;

      // Runs only after every biome and variant is registered, so the name check covers all of
      // them.
      for(int index = 0; index < biomeCount; ++index) {
         Biome biome = biomes[index];
         if (biome != null) {
            // Two registered biomes with the same name stop class initialization with an Error
            // naming both ids.
            if (NAME_TO_BIOME.containsKey(biome.name)) {
               throw new Error(STRINGS[31] + biome.name + STRINGS[3] + ((Biome)NAME_TO_BIOME.get(biome.name)).id + STRINGS[9] + biome.id);
            }

            NAME_TO_BIOME.put(biome.name, biome);
            // Variants, with ids 128 and above, are indexed by name but kept out of BIOME_SET.
            if (biome.id < 128) {
               BIOME_SET.add(biome);
            }
         }
      }

      // These four are registered and reachable by id and name, but are excluded from BIOME_SET.
      BIOME_SET.remove(NETHER);
      BIOME_SET.remove(THE_END);
      BIOME_SET.remove(FROZEN_OCEAN);
      BIOME_SET.remove(MOUNTAIN_EDGE);
      TEMPERATURE_NOISE = new NoiseOctaves(new Random(1234L), 1);
      FOLIAGE_NOISE = new NoiseOctaves(new Random(2345L), 1);
      SURFACE_BUILDER_NOISE = new SurfaceNoise();
   }
}
