/*
 * Models one dimension: setWorld binds a World, caches its terrain type and generator options,
 * then builds the weather renderer and the light color table in that order. Subclasses supply the
 * name, id and save folder. The other methods turn world time into sky values (celestial angle,
 * moon phase, sunrise and fog colors) or pick a chunk provider or provider subclass. Several
 * results also depend on World.getPrimaryFlag or World.getSecondaryFlag.
 */
package net;

public abstract class DimensionContext {
   /**
    * Eight values that fall from 1.0 to 0.0 in steps of 0.25 and rise back again. This matches the
    * 0..7 range returned by getMoonPhase.
    */
   public static final float[] BRIGHTNESS_TABLE = new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
   protected World world;
   /**
    * Cached by setWorld and read by createChunkProvider, getHeight and getFogDensity; initRenderer
    * reads the world's terrain type directly instead.
    */
   private Category2 worldType;
   private String generatorSettings;
   protected TerrainLayer weatherRenderer;
   protected boolean skyLight;
   protected boolean fogEnabled;
   /**
    * One entry per light level 0..15, filled by buildColorTable; getColorTable hands out this same
    * array.
    */
   protected final float[] colorTable = new float[16];
   protected int horizonY;
   /**
    * Shared buffer that each non-null calcSunriseColors result overwrites.
    */
   private final float[] skyColors = new float[4];

   /**
    * The world must be assigned first, because initRenderer dereferences this.world.
    */
   public final void setWorld(World world) {
      this.world = world;
      this.worldType = world.getWorldInfo().getTerrainType();
      this.generatorSettings = world.getWorldInfo().getGeneratorOptions();
      this.initRenderer();
      this.buildColorTable();
   }

   protected void buildColorTable() {
      float minLight = 0.0F;

      for (int level = 0; level <= 15; ++level) {
         // Level 15 gives ratio 0 and value 1.0, and level 0 gives 0/4 = 0. Level 5 gives ratio
         // 2/3 and (1/3)/3 ≈ 0.111, so low levels stay dark.
         float ratio = 1.0F - level / 15.0F;
         this.colorTable[level] = (1.0F - ratio) / (ratio * 3.0F + 1.0F) * (1.0F - minLight) + minLight;
      }
   }

   protected void initRenderer() {
      boolean altFlow = World.getSecondaryFlag() != 0;

      try {
         Category2 type = this.world.getWorldInfo().getTerrainType();
         if (altFlow) {
            if (type == Category2.BETA) {
               // The parsed options' getRevision value chooses the biome, falling back to
               // Biome.DEFAULT_BIOME, with a fill factor of 0.5.
               TagTable options = TagTable.parse(this.world.getWorldInfo().getGeneratorOptions());
               this.weatherRenderer = new TileFiller(Biome.getBiomeOrDefault(options.getRevision(), Biome.DEFAULT_BIOME), 0.5F);
               return;
            }

            if (type == Category2.ZETA) {
               this.weatherRenderer = new TileFiller(Biome.PLAINS, 0.0F);
               return;
            }
         } else if (type == Category2.BETA) {
            // Replaced right below in this mode.
            this.weatherRenderer = new TileFiller(Biome.PLAINS, 0.0F);
         }

         // Reached in normal mode for every terrain type, and in the secondary-flag mode for types
         // other than BETA and ZETA.
         this.weatherRenderer = new TerrainLayer(this.world);
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   public Grid createChunkProvider() {
      boolean altFlow = World.getPrimaryFlag() != 0;

      try {
         // With the primary flag set, BETA and ZETA skip their dedicated providers and fall
         // through to TerrainChunkGenerator.
         if (!altFlow) {
            if (this.worldType == Category2.BETA) {
               return new OverworldChunkProvider(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings);
            }

            if (this.worldType == Category2.ZETA) {
               return new ChunkProviderGenerate(this.world);
            }
         }

         return (Grid)(this.worldType == Category2.EPSILON ? new TerrainChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings) : new TerrainChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings));
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   public boolean isAirAt(int x, int z) {
      try {
         return this.world.getBlockState(new BlockPos(x, 0, z)) == Blocks2.AIR ? true : false;
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   public float calculateCelestialAngle(long worldTime, float partialTicks) {
      boolean altFlow = World.getPrimaryFlag() != 0;
      int dayTime = (int)(worldTime % 24000L);
      // Uses a 24000-tick day shifted back a quarter. At time 6000 the angle is 0, at 18000 it is
      // 0.5, and at time 0 it is -0.25, which normal mode wraps to 0.75.
      float angle = ((float)dayTime + partialTicks) / 24000.0F - 0.25F;
      if (altFlow) {
         if (angle > 0.0F) {
            --angle;
         }
      } else {
         if (angle < 0.0F) {
            ++angle;
         }

         if (angle > 1.0F) {
            --angle;
         }
      }

      float smoothed = 1.0F - (float)((Math.cos((double)angle * Math.PI) + 1.0D) / 2.0D);
      // Moves a third of the way from the linear angle toward the cosine-eased value. For angle
      // 0.75, smoothed is ≈0.854, giving ≈0.785; at 0 and 0.5 the two agree.
      return angle + (smoothed - angle) / 3.0F;
   }

   public int getMoonPhase(long worldTime) {
      // Adding 8 before the second modulo keeps negative times in range: time 48000 gives phase 2,
      // and time -24000 gives (-1 + 8) % 8 = 7.
      return (int)(worldTime / 24000L % 8L + 8L) % 8;
   }

   public boolean isSurfaceWorld() {
      return true;
   }

   public float[] calcSunriseColors(float celestialAngle, float partialTicks) {
      boolean altFlow = World.getPrimaryFlag() != 0;
      float range = 0.4F;
      float cosine = MathUtils.cos(celestialAngle * 3.1415927F * 2.0F) - 0.0F;
      float center = -0.0F;
      if (altFlow) {
         if (cosine > center - range) {
            return null;
         }
      } else if (!(cosine >= center - range) || !(cosine <= center + range)) {
         return null;
      }

      // At angle 0.25 the cosine is 0, so progress is 0.5 and alpha is 1. The colors then come out
      // as 0.85, 0.375, 0.2, 1.
      float progress = (cosine - center) / range * 0.5F + 0.5F;
      float alpha = 1.0F - (1.0F - MathUtils.sin(progress * 3.1415927F)) * 0.99F;
      alpha *= alpha;
      this.skyColors[0] = progress * 0.3F + 0.7F;
      this.skyColors[1] = progress * progress * 0.7F + 0.2F;
      this.skyColors[2] = progress * progress * 0.0F + 0.2F;
      this.skyColors[3] = alpha;
      return this.skyColors;
   }

   public Bounds getFogColor(float celestialAngle, float partialTicks) {
      // Angle 0 gives 2.5, clamped to 1: fog ≈(0.753, 0.847, 1.0). Angle 0.5 gives 0: ≈(0.045,
      // 0.051, 0.09).
      float brightness = MathUtils.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
      brightness = MathUtils.clamp(brightness, 0.0F, 1.0F);
      float red = 0.7529412F * (brightness * 0.94F + 0.06F);
      float green = 0.84705883F * (brightness * 0.94F + 0.06F);
      float blue = 1.0F * (brightness * 0.91F + 0.09F);
      return new Bounds(red, green, blue);
   }

   public boolean isFlatWorld() {
      return true;
   }

   public static DimensionContext createProvider(int dimensionId) {
      boolean altFlow = World.getPrimaryFlag() != 0;
      // Ids -1 and 0 are served only without the primary flag; id 1 always gives EndDimension, and
      // any other id gives null.
      if (!altFlow) {
         if (dimensionId == -1) {
            return new CustomDimension();
         }

         if (dimensionId == 0) {
            return new OverworldDimension();
         }
      }

      return dimensionId == 1 ? new EndDimension() : null;
   }

   public float getCloudHeight() {
      return 128.0F;
   }

   public boolean canDropChunk() {
      return true;
   }

   public BlockPos getSpawnCoords() {
      return null;
   }

   public int getHeight() {
      boolean altFlow = World.getSecondaryFlag() != 0;
      if (altFlow) {
         if (this.worldType == Category2.BETA) {
            return 4;
         }
      }

      // One above the world's height limit, except for BETA in the secondary-flag mode, which
      // returns 4.
      return this.world.getHeightLimit() + 1;
   }

   public double getFogDensity() {
      try {
         return this.worldType == Category2.BETA ? 1.0D : 0.03125D;
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   public boolean canRespawnAt(int x, int z) {
      return false;
   }

   public abstract String getDimensionName();

   public abstract int getDimensionId();

   public abstract String getSaveFolder();

   public TerrainLayer getWeatherRenderer() {
      return this.weatherRenderer;
   }

   public boolean isSkyLight() {
      return this.skyLight;
   }

   public boolean isFogEnabled() {
      return this.fogEnabled;
   }

   public float[] getColorTable() {
      return this.colorTable;
   }

   public int getHorizonY() {
      return this.horizonY;
   }

   public AnimatedViewport createDefaultInfo() {
      return new AnimatedViewport();
   }

   /**
    * Returns the exception so callers can write throw rethrow(e), which ends the method in a
    * throw.
    */
   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
