/*
 * Holds the state of one saved world (seed, level type and name, spawn, clocks, weather, game
 * mode, flags, border and distance values, game rules) and moves it to and from a CompoundTag.
 * Every tag entry name is taken from KEYS, which the static initializer fills before any instance
 * exists. The static keyName, read through getKey, is shared by all instances; the tag constructor
 * and populateTag read it once per call, and a null value makes them handle a reduced set of
 * entries. registerListeners hands this instance to nine crash report detail objects.
 */
package net;

import net.Category2;
import net.CrashReportCategory;
import net.Difficulty;
import net.GameMode;
import net.GameRules;
import net.GameTypeParser;
import net.WrappedReportException;

public class LevelData {
   /**
    * Assigned NORMAL at the end of the static initializer, after KEYS, and given to every instance
    * built from game settings.
    */
   public static final Difficulty DEFAULT_DIFFICULTY;
   private long worldSeed;
   private Category2 levelType;
   private String levelName;
   private int spawnX;
   private int spawnY;
   private int spawnZ;
   private long time;
   private long lastPlayed;
   private long sizeOnDisk;
   private long dayTime;
   /**
    * Compound kept from the loaded tag; createTag writes it back under its own entry, and version
    * is read from inside it.
    */
   private CompoundTag extraData;
   private int version;
   private String generatorName;
   private int rainTime;
   private int thunderTime;
   private boolean raining;
   private int clearWeatherTime;
   private boolean thundering;
   private int rainDuration;
   private GameMode gameType;
   private boolean hardcore;
   private boolean mapFeatures;
   private boolean initialized;
   private boolean allowCommands;
   private Difficulty difficulty;
   private boolean generateStructures;
   private double borderX;
   private double borderZ;
   private double saveIntervalMillis;
   private long lastSaveTime;
   private double borderDamage;
   private double borderSize;
   private double borderSafeZone;
   private int viewDistance;
   private int simulationDistance;
   private GameRules gameRules;
   /**
    * Static and shared across all instances; whether it is null at the moment a tag is read or
    * written decides which entries are handled.
    */
   private static String keyName;
   /**
    * Entry names indexed by position; reading and writing use different indexes for the same field
    * (the seed is read from index 70 and written under index 35), so changing one side does not
    * change the other.
    */
   private static final String[] KEYS;

   static {
      // Decodes the key table in two passes, each with its own salt
      String[] keys = new String[82];
      // Next free slot in keys; it rises by one per chunk across both passes.
      int count = 0;
      String data = "";
      int dataLength = "".length();
      setKey("");
      // Length of the first chunk; each later length is read from the character that follows the
      // previous chunk.
      int chunkLength = 9;
      // Starts at -1 because the loop increments offset before reading, so the first chunk begins
      // at index 0.
      int offset = -1;
      int salt = 4;
      // -1 during the first pass and 0 during the second; the loop ends once the second pass runs
      // out of data.
      int phase = -1;

      while(true) {
         ++offset;
         // A chunk holds exactly chunkLength characters and begins one character after the length
         // character that announced it.
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            // The mask cycles through seven values by position within the chunk, so position 8
            // uses 8 % 7 = 1 and gets mask 17.
            switch(index % 7) {
            case 0:
               mask = 69;
               break;
            case 1:
               mask = 17;
               break;
            case 2:
               mask = 110;
               break;
            case 3:
               mask = 63;
               break;
            case 4:
               mask = 108;
               break;
            case 5:
               mask = 96;
               break;
            default:
               mask = 27;
               break;
            }

            // Each character is XORed with the pass salt combined with the positional mask, so the
            // same position decodes differently in the two passes.
            chars[index] = (char)(chars[index] ^ (salt ^ mask));
         }

         // Interned so that equal names share one String instance.
         keys[count++] = new String(chars).intern();
         offset += chunkLength;
         // When data remains, the character at offset is the next chunk length; the ++offset at
         // the top of the loop then steps past it.
         if (offset < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }

         if (phase == 0) {
            break;
         }

         // Switches to the second data block with its own first length of 19 and salt of 65, then
         // restarts at offset -1.
         data = "";
         dataLength = "".length();
         chunkLength = 19;
         offset = -1;
         salt = 65;
         phase = 0;
      }

      // KEYS is published only after both passes finish, so any later code sees the whole table.
      KEYS = keys;
      DEFAULT_DIFFICULTY = Difficulty.NORMAL;
   }

   /**
    * Sets only the shared defaults; seed, spawn and clocks stay zero, and game type, difficulty,
    * generator name and extra data stay null.
    */
   protected LevelData() {
      this.levelType = Category2.ALPHA;
      this.levelName = "";
      this.borderX = 0.0D;
      this.borderZ = 0.0D;
      this.saveIntervalMillis = 6.0E7D;
      this.lastSaveTime = 0L;
      this.borderDamage = 0.0D;
      this.borderSize = 5.0D;
      this.borderSafeZone = 0.2D;
      this.viewDistance = 5;
      this.simulationDistance = 15;
      this.gameRules = new GameRules();
   }

   /**
    * Fills this instance from a saved tag; defaults are assigned first so every optional entry
    * that is absent keeps them. Without a key the reader takes a reduced set of entries and sends
    * some shared values to different fields.
    */
   public LevelData(CompoundTag tag) {
      this.levelType = Category2.ALPHA;
      // Read once so every branch below uses the same mode, even if setKey is called while this
      // runs.
      String key = getKey();
      this.levelName = "";
      this.borderX = 0.0D;
      this.borderZ = 0.0D;
      this.saveIntervalMillis = 6.0E7D;
      this.lastSaveTime = 0L;
      this.borderDamage = 0.0D;
      this.borderSize = 5.0D;
      this.borderSafeZone = 0.2D;
      this.viewDistance = 5;
      this.simulationDistance = 15;

      try {
         this.gameRules = new GameRules();
         // The seed is read in both modes, before any branching.
         this.worldSeed = tag.getLong(KEYS[70]);
         // The flag variable is reused for later presence checks; here it records whether the
         // level type entry exists with type code 8.
         boolean present = tag.hasTagType(KEYS[22], 8);
         // Without a key only a reduced set of values is read
         if (key == null) {
            if (present) {
               this.hardcore = tag.getBoolean(KEYS[20]);
            }

            this.hardcore = true;
         } else {
            if (present) {
               // An unknown name makes byName give null, which falls back to ALPHA.
               String typeName = tag.getString(KEYS[22]);
               this.levelType = Category2.byName(typeName);
               if (this.levelType == null) {
                  this.levelType = Category2.ALPHA;
               } else if (this.levelType.isLocked()) {
                  int typeVersion = 0;
                  if (tag.hasTagType(KEYS[6], 99)) {
                     typeVersion = tag.getInt(KEYS[6]);
                  }

                  this.levelType = this.levelType.resolve(typeVersion);
               }

               // The level name is looked for only when the type entry is present; otherwise it
               // stays empty.
               if (tag.hasTagType(KEYS[68], 8)) {
                  this.levelName = tag.getString(KEYS[68]);
               }
            }

            // The mode comes from an int id, so a tag without this entry yields whatever byId
            // returns for getInt's result.
            this.gameType = GameMode.byId(tag.getInt(KEYS[36]));
            // An absent hardcore entry gives true rather than false.
            if (tag.hasTagType(KEYS[20], 99)) {
               this.hardcore = tag.getBoolean(KEYS[20]);
            } else {
               this.hardcore = true;
            }
         }

         this.spawnX = tag.getInt(KEYS[25]);
         this.spawnY = tag.getInt(KEYS[4]);
         this.spawnZ = tag.getInt(KEYS[43]);
         long timeValue = tag.getLong(KEYS[23]);
         // One stored long feeds lastPlayed without a key but time with a key; with a key and no
         // lastPlayed entry, lastPlayed copies time, so time 1200 gives lastPlayed 1200.
         if (key == null) {
            this.lastPlayed = timeValue;
         } else {
            this.time = timeValue;
            if (tag.hasTagType(KEYS[62], 99)) {
               this.lastPlayed = tag.getLong(KEYS[62]);
            } else {
               this.lastPlayed = this.time;
            }
         }

         this.sizeOnDisk = tag.getLong(KEYS[60]);
         this.dayTime = tag.getLong(KEYS[16]);
         this.generatorName = tag.getString(KEYS[37]);
         this.rainTime = tag.getInt(KEYS[61]);
         this.thunderTime = tag.getInt(KEYS[32]);
         this.clearWeatherTime = tag.getInt(KEYS[55]);
         this.raining = tag.getBoolean(KEYS[56]);
         this.rainDuration = tag.getInt(KEYS[71]);
         this.thundering = tag.getBoolean(KEYS[75]);
         // One stored boolean feeds allowCommands without a key but mapFeatures with a key; with a
         // key, allowCommands is read from its own entry and defaults to true.
         boolean flag = tag.getBoolean(KEYS[54]);
         if (key == null) {
            this.allowCommands = flag;
         } else {
            this.mapFeatures = flag;
            if (tag.hasTagType(KEYS[49], 99)) {
               this.allowCommands = tag.getBoolean(KEYS[49]);
            } else {
               this.allowCommands = true;
            }
         }

         // With a key the stored flag is used when present, otherwise the flag is whether the mode
         // is CREATIVE; without a key it is always that CREATIVE check.
         if (tag.hasTagType(KEYS[1], 99)) {
            this.initialized = tag.getBoolean(KEYS[1]);
            if (key == null) {
               this.initialized = this.gameType == GameMode.CREATIVE;
            }
         } else {
            this.initialized = this.gameType == GameMode.CREATIVE;
         }

         // From here present means the extra compound (type code 10) exists; with a key it is
         // recomputed near the end, and without a key this value still controls the final
         // simulation distance read.
         present = tag.hasTagType(KEYS[21], 10);
         if (key != null) {
            if (present) {
               // The stored compound is kept by reference, and version is read from inside it, not
               // from the top-level tag.
               this.extraData = tag.getCompound(KEYS[21]);
               this.version = this.extraData.getInt(KEYS[59]);
            }

            if (tag.hasTagType(KEYS[7], 10)) {
               // Stored rules are merged into the fresh defaults, so rules absent from the tag
               // keep their default values.
               this.gameRules.putAll(tag.getCompound(KEYS[7]));
            }

            if (tag.hasTagType(KEYS[72], 99)) {
               // When absent, difficulty stays null, and populateTag then writes no difficulty
               // entry.
               this.difficulty = Difficulty.byId(tag.getByte(KEYS[72]));
            }

            if (tag.hasTagType(KEYS[2], 1)) {
               this.generateStructures = tag.getBoolean(KEYS[2]);
            }

            // Each border value below is read only when its entry exists, so a missing one keeps
            // the constructor default, for example 5.0 for borderSize.
            if (tag.hasTagType(KEYS[53], 99)) {
               this.borderX = tag.getDouble(KEYS[53]);
            }

            if (tag.hasTagType(KEYS[34], 99)) {
               this.borderZ = tag.getDouble(KEYS[34]);
            }

            if (tag.hasTagType(KEYS[33], 99)) {
               this.saveIntervalMillis = tag.getDouble(KEYS[33]);
            }

            if (tag.hasTagType(KEYS[58], 99)) {
               this.lastSaveTime = tag.getLong(KEYS[58]);
            }

            if (tag.hasTagType(KEYS[30], 99)) {
               this.borderDamage = tag.getDouble(KEYS[30]);
            }

            if (tag.hasTagType(KEYS[12], 99)) {
               this.borderSize = tag.getDouble(KEYS[12]);
            }

            if (tag.hasTagType(KEYS[78], 99)) {
               this.borderSafeZone = tag.getDouble(KEYS[78]);
            }

            if (tag.hasTagType(KEYS[17], 99)) {
               this.viewDistance = tag.getInt(KEYS[17]);
            }

            // Recomputed so the read after this block happens only when the simulation distance
            // entry itself exists.
            present = tag.hasTagType(KEYS[5], 99);
         }

         if (present) {
            this.simulationDistance = tag.getInt(KEYS[5]);
         }
      } catch (WrappedReportException e) {
         // The caught exception goes back out unchanged, because wrapException returns its
         // argument.
         throw wrapException(e);
      }
   }

   /**
    * Returns the same instance it receives; callers throw the result themselves.
    */
   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }

   /**
    * Starts from the shared defaults, copies seven values from the settings, then sets generator
    * name, the default difficulty, and commands off.
    */
   public LevelData(GameTypeParser settings, String generatorName) {
      this.levelType = Category2.ALPHA;
      this.levelName = "";
      this.borderX = 0.0D;
      this.borderZ = 0.0D;
      this.saveIntervalMillis = 6.0E7D;
      this.lastSaveTime = 0L;
      this.borderDamage = 0.0D;
      this.borderSize = 5.0D;
      this.borderSafeZone = 0.2D;
      this.viewDistance = 5;
      this.simulationDistance = 15;
      this.gameRules = new GameRules();
      this.readFrom(settings);
      this.generatorName = generatorName;
      this.difficulty = DEFAULT_DIFFICULTY;
      this.allowCommands = false;
   }

   /**
    * Overwrites only seed, mode, hardcore, map features, level type, level name and initialized;
    * all other fields keep their current values, so it can be applied again to a live instance.
    */
   public void readFrom(GameTypeParser settings) {
      this.worldSeed = settings.getTimestamp();
      this.gameType = settings.getMode();
      this.hardcore = settings.isPersistent();
      this.mapFeatures = settings.isCacheable();
      this.levelType = settings.getOrigin();
      this.levelName = settings.getLabel();
      this.initialized = settings.isFinished();
   }

   /**
    * Copies every field of source one by one; extraData and gameRules are object references, so
    * this instance and source share the same compound and the same rules object afterwards.
    */
   public LevelData(LevelData source) {
      this.levelType = Category2.ALPHA;
      this.levelName = "";

      try {
         this.borderX = 0.0D;
         this.borderZ = 0.0D;
         this.saveIntervalMillis = 6.0E7D;
         this.lastSaveTime = 0L;
         this.borderDamage = 0.0D;
         this.borderSize = 5.0D;
         this.borderSafeZone = 0.2D;
         this.viewDistance = 5;
         this.simulationDistance = 15;
         // This fresh GameRules is replaced by source's instance further down.
         this.gameRules = new GameRules();
         this.worldSeed = source.worldSeed;
         this.levelType = source.levelType;
         this.levelName = source.levelName;
         this.gameType = source.gameType;
         this.hardcore = source.hardcore;
         this.spawnX = source.spawnX;
         this.spawnY = source.spawnY;
         this.spawnZ = source.spawnZ;
         this.time = source.time;
         this.lastPlayed = source.lastPlayed;
         this.sizeOnDisk = source.sizeOnDisk;
         this.dayTime = source.dayTime;
         this.extraData = source.extraData;
         this.version = source.version;
         this.generatorName = source.generatorName;
         this.rainTime = source.rainTime;
         this.thunderTime = source.thunderTime;
         this.clearWeatherTime = source.clearWeatherTime;
         this.raining = source.raining;
         this.rainDuration = source.rainDuration;
         this.thundering = source.thundering;
         this.mapFeatures = source.mapFeatures;
         this.initialized = source.initialized;
         this.allowCommands = source.allowCommands;
         this.gameRules = source.gameRules;
         this.difficulty = source.difficulty;
         this.generateStructures = source.generateStructures;
         this.borderX = source.borderX;
         this.borderZ = source.borderZ;
         this.saveIntervalMillis = source.saveIntervalMillis;
         this.lastSaveTime = source.lastSaveTime;
         this.borderDamage = source.borderDamage;
         this.borderSize = source.borderSize;
         this.borderSafeZone = source.borderSafeZone;
         this.simulationDistance = source.simulationDistance;
         this.viewDistance = source.viewDistance;
         // When getFlags returns null the shared key is set to the empty string, which is
         // non-null, so later reads and writes by any instance run in keyed mode.
         if (Entity2.getFlags() == null) {
            setKey("");
         }

      } catch (WrappedReportException e) {
         throw wrapException(e);
      }
   }

   /**
    * Writes this instance's kept extraData as the nested compound.
    */
   public CompoundTag createTag() {
      CompoundTag tag = new CompoundTag();
      this.populateTag(tag, this.extraData);
      return tag;
   }

   /**
    * Same as createTag but nests the caller's compound instead; this instance's extraData is left
    * unchanged.
    */
   public CompoundTag createTagFrom(CompoundTag extra) {
      CompoundTag tag = new CompoundTag();
      this.populateTag(tag, extra);
      return tag;
   }

   /**
    * Writes all fields into tag; the key is read once at the start and decides whether difficulty,
    * structures, game rules and the nested compound are written.
    */
   private void populateTag(CompoundTag tag, CompoundTag extra) {
      String key = getKey();
      tag.putLong(KEYS[35], this.worldSeed);
      tag.putString(KEYS[73], this.levelType.getName());

      try {
         tag.putInt(KEYS[24], this.levelType.getLevel());
         tag.putString(KEYS[40], this.levelName);
         tag.putInt(KEYS[44], this.gameType.getId());
         tag.putBoolean(KEYS[65], this.hardcore);
         tag.putInt(KEYS[9], this.spawnX);
         tag.putInt(KEYS[26], this.spawnY);
         tag.putInt(KEYS[31], this.spawnZ);
         tag.putLong(KEYS[79], this.time);
         tag.putLong(KEYS[46], this.lastPlayed);
         tag.putLong(KEYS[14], this.dayTime);
         // Stamps the current clock at write time instead of lastPlayed's field value, so every
         // save records when it was made.
         tag.putLong(KEYS[38], Server.getCurrentTimeMillis());
         tag.putString(KEYS[0], this.generatorName);
         tag.putInt(KEYS[63], this.rainTime);
         tag.putInt(KEYS[47], this.thunderTime);
         tag.putInt(KEYS[15], this.clearWeatherTime);
         tag.putBoolean(KEYS[10], this.raining);
         tag.putInt(KEYS[57], this.rainDuration);
         tag.putBoolean(KEYS[45], this.thundering);
         tag.putBoolean(KEYS[52], this.mapFeatures);
         tag.putBoolean(KEYS[42], this.initialized);
         tag.putBoolean(KEYS[81], this.allowCommands);
         tag.putDouble(KEYS[41], this.borderX);
         tag.putDouble(KEYS[28], this.borderZ);
         tag.putDouble(KEYS[76], this.saveIntervalMillis);
         tag.putLong(KEYS[74], this.lastSaveTime);
         tag.putDouble(KEYS[18], this.borderSize);
         tag.putDouble(KEYS[48], this.borderSafeZone);
         tag.putDouble(KEYS[67], this.borderDamage);
         tag.putDouble(KEYS[80], (double)this.viewDistance);
         tag.putDouble(KEYS[39], (double)this.simulationDistance);
         // These three entries are written only with a key, and difficulty is skipped while it is
         // null.
         if (key != null) {
            if (this.difficulty != null) {
               tag.putByte(KEYS[50], (byte)this.difficulty.getId());
            }

            tag.putBoolean(KEYS[77], this.generateStructures);
            tag.put(KEYS[29], this.gameRules.copyToMap());
         }

         CompoundTag target = extra;
         // With a key, a null extra ends the method without a nested entry; otherwise extra is
         // nested inside tag under its own key.
         if (key != null) {
            if (target == null) {
               return;
            }

            target = tag;
         }

         target.put(KEYS[19], extra);
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }
   }

   public long getWorldSeed() {
      return this.worldSeed;
   }

   public int getSpawnX() {
      return this.spawnX;
   }

   public int getSpawnY() {
      return this.spawnY;
   }

   public int getSpawnZ() {
      return this.spawnZ;
   }

   public long getTime() {
      return this.time;
   }

   public long getLastPlayed() {
      return this.lastPlayed;
   }

   public long getDayTime() {
      return this.dayTime;
   }

   public void setDayTime(long dayTime) {
      this.dayTime = dayTime;
   }

   public CompoundTag getExtraData() {
      return this.extraData;
   }

   public void setSpawnX(int spawnX) {
      this.spawnX = spawnX;
   }

   public void setSpawnY(int spawnY) {
      this.spawnY = spawnY;
   }

   public void setSpawnZ(int spawnZ) {
      this.spawnZ = spawnZ;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public void setLastPlayed(long lastPlayed) {
      this.lastPlayed = lastPlayed;
   }

   /**
    * Copies all three coordinates from pos in a single call.
    */
   public void setSpawn(BlockPos pos) {
      this.spawnX = pos.getX();
      this.spawnY = pos.getY();
      this.spawnZ = pos.getZ();
   }

   public String getGeneratorName() {
      return this.generatorName;
   }

   public void setGeneratorName(String generatorName) {
      this.generatorName = generatorName;
   }

   public int getRainTime() {
      return this.rainTime;
   }

   public void setRainTime(int rainTime) {
      this.rainTime = rainTime;
   }

   public long getSizeOnDisk() {
      return this.sizeOnDisk;
   }

   public int getThunderTime() {
      return this.thunderTime;
   }

   public void setThunderTime(int thunderTime) {
      this.thunderTime = thunderTime;
   }

   public boolean isRaining() {
      return this.raining;
   }

   public void setRaining(boolean raining) {
      this.raining = raining;
   }

   public int getRainDuration() {
      return this.rainDuration;
   }

   public void setRainDuration(int rainDuration) {
      this.rainDuration = rainDuration;
   }

   public boolean isThundering() {
      return this.thundering;
   }

   public void setThundering(boolean thundering) {
      this.thundering = thundering;
   }

   public int getClearWeatherTime() {
      return this.clearWeatherTime;
   }

   public void setClearWeatherTime(int clearWeatherTime) {
      this.clearWeatherTime = clearWeatherTime;
   }

   public GameMode getGameType() {
      return this.gameType;
   }

   public boolean isHardcore() {
      return this.hardcore;
   }

   public void setHardcore(boolean hardcore) {
      this.hardcore = hardcore;
   }

   public void setGameType(GameMode gameType) {
      this.gameType = gameType;
   }

   public boolean isMapFeatures() {
      return this.mapFeatures;
   }

   public void setMapFeatures(boolean mapFeatures) {
      this.mapFeatures = mapFeatures;
   }

   public Category2 getLevelType() {
      return this.levelType;
   }

   public void setLevelType(Category2 levelType) {
      this.levelType = levelType;
   }

   public String getLevelName() {
      return this.levelName;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }

   public boolean isAllowCommands() {
      return this.allowCommands;
   }

   public void setAllowCommands(boolean allowCommands) {
      this.allowCommands = allowCommands;
   }

   public GameRules getGameRules() {
      return this.gameRules;
   }

   public double getBorderX() {
      return this.borderX;
   }

   public double getBorderZ() {
      return this.borderZ;
   }

   public double getBorderSize() {
      return this.saveIntervalMillis;
   }

   public void setBorderSize(double value) {
      this.saveIntervalMillis = value;
   }

   public long getLastSaveTime() {
      return this.lastSaveTime;
   }

   public void setLastSaveTime(long lastSaveTime) {
      this.lastSaveTime = lastSaveTime;
   }

   public double getBorderDamage() {
      return this.borderDamage;
   }

   public void setBorderDamage(double borderDamage) {
      this.borderDamage = borderDamage;
   }

   public void setBorderZ(double borderZ) {
      this.borderZ = borderZ;
   }

   public void setBorderX(double borderX) {
      this.borderX = borderX;
   }

   public double getBorderSafeZone() {
      return this.borderSize;
   }

   public void setBorderSafeZoneSize(double value) {
      this.borderSize = value;
   }

   public double getBorderSafeZoneValue() {
      return this.borderSafeZone;
   }

   public void setBorderSafeZoneValue(double borderSafeZone) {
      this.borderSafeZone = borderSafeZone;
   }

   public int getViewDistance() {
      return this.viewDistance;
   }

   public int getSimulationDistance() {
      return this.simulationDistance;
   }

   public void setViewDistance(int viewDistance) {
      this.viewDistance = viewDistance;
   }

   public void setSimulationDistance(int simulationDistance) {
      this.simulationDistance = simulationDistance;
   }

   public Difficulty getDifficulty() {
      return this.difficulty;
   }

   public void setDifficulty(Difficulty difficulty) {
      this.difficulty = difficulty;
   }

   public boolean isGenerateStructures() {
      return this.generateStructures;
   }

   public void setGenerateStructures(boolean generateStructures) {
      this.generateStructures = generateStructures;
   }

   /**
    * Adds nine named details to the crash report category, each built around this instance, so its
    * values come from this object's fields.
    */
   public void registerListeners(CrashReportCategory category) {
      String[] keys = KEYS;
      category.addDetail(keys[66], new LevelDetail(this));
      category.addDetail(keys[8], new LevelDetailTask(this));
      category.addDetail(keys[13], new DescriptionTask(this));
      category.addDetail(keys[69], new ResultCallable2(this));
      category.addDetail(keys[64], new InfoCallable(this));
      category.addDetail(keys[27], new ValueCallable4(this));
      category.addDetail(keys[51], new InfoTask(this));
      category.addDetail(keys[11], new LevelDetailValue(this));
      category.addDetail(keys[3], new DescriptionTask4(this));
   }

   public Category2 getTerrainType() {
      return this.levelType;
   }

   public Category2 getWorldType() {
      return this.levelType;
   }

   public String getGeneratorOptions() {
      return this.levelName;
   }

   public long getSeed() {
      return this.worldSeed;
   }

   public boolean isMapFeaturesEnabled() {
      return this.mapFeatures;
   }

   public boolean isHardcoreModeEnabled() {
      return this.hardcore;
   }

   public boolean areCommandsAllowed() {
      return this.initialized;
   }

   public String getWorldName() {
      return this.generatorName;
   }

   public void setWorldName(String levelName) {
      this.generatorName = levelName;
   }

   /**
    * These package-level static readers expose private fields to other classes in package net
    * without instance getters.
    */
   static Category2 typeOf(LevelData data) {
      return data.levelType;
   }

   static int thunderTimeOf(LevelData data) {
      return data.thunderTime;
   }

   static Category2 levelTypeOf(LevelData data) {
      return data.levelType;
   }

   static boolean hardcoreOf(LevelData data) {
      return data.hardcore;
   }

   static String levelNameOf(LevelData data) {
      return data.levelName;
   }

   static int spawnXOf(LevelData data) {
      return data.spawnX;
   }

   static int spawnYOf(LevelData data) {
      return data.spawnY;
   }

   static int spawnZOf(LevelData data) {
      return data.spawnZ;
   }

   static long timeOf(LevelData data) {
      return data.time;
   }

   static long lastPlayedOf(LevelData data) {
      return data.lastPlayed;
   }

   static int versionOf(LevelData data) {
      return data.version;
   }

   static int rainTimeOf(LevelData data) {
      return data.rainTime;
   }

   static int clearWeatherTimeOf(LevelData data) {
      return data.clearWeatherTime;
   }

   static boolean rainingOf(LevelData data) {
      return data.raining;
   }

   static int rainDurationOf(LevelData data) {
      return data.rainDuration;
   }

   static boolean thunderingOf(LevelData data) {
      return data.thundering;
   }

   static GameMode gameTypeOf(LevelData data) {
      return data.gameType;
   }

   static boolean initializedOf(LevelData data) {
      return data.initialized;
   }

   static boolean mapFeaturesOf(LevelData data) {
      return data.mapFeatures;
   }

   /**
    * Changes apply to every instance at once, and only take effect on the next tag read or write.
    */
   public static void setKey(String key) {
      keyName = key;
   }

   /**
    * A null result makes the tag constructor and populateTag use their reduced paths.
    */
   public static String getKey() {
      return keyName;
   }
}
