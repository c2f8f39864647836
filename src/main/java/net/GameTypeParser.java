/*
 * Carries a fixed set of world settings, taken either field by field or from a LevelData, plus two
 * one-way flags and a free-text label. Callers change the flags and label through chained calls:
 * finish, close and setLabel each return the same instance, so they can be strung together after
 * construction. No method resets a flag once it is set.
 */
package net;

public final class GameTypeParser {
   private final long timestamp;
   private final GameMode mode;
   private final boolean cacheable;
   private final boolean persistent;
   private final Category2 origin;
   /**
    * closed and finished both start false, and close and finish set them to true; no method clears
    * them.
    */
   private boolean closed;
   private boolean finished;
   private String label = "";

   public GameTypeParser(long timestamp, GameMode mode, boolean cacheable, boolean persistent, Category2 origin) {
      this.timestamp = timestamp;
      this.mode = mode;
      this.cacheable = cacheable;
      this.persistent = persistent;
      this.origin = origin;
   }

   public GameTypeParser(LevelData levelData) {
      // Maps seed to timestamp, game type to mode, map features to cacheable, hardcore to
      // persistent, level type to origin.
      this(levelData.getWorldSeed(), levelData.getGameType(), levelData.isMapFeatures(), levelData.isHardcore(), levelData.getLevelType());
   }

   public GameTypeParser finish() {
      this.finished = true;
      return this;
   }

   public GameTypeParser close() {
      this.closed = true;
      return this;
   }

   /**
    * Stores the argument as given with no null check, replacing the empty default.
    */
   public GameTypeParser setLabel(String label) {
      this.label = label;
      return this;
   }

   public boolean isFinished() {
      return this.finished;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public GameMode getMode() {
      return this.mode;
   }

   public boolean isPersistent() {
      return this.persistent;
   }

   public boolean isCacheable() {
      return this.cacheable;
   }

   public Category2 getOrigin() {
      return this.origin;
   }

   public boolean isClosed() {
      return this.closed;
   }

   public static GameMode toMode(int i) {
      return GameMode.byId(i);
   }

   public String getLabel() {
      return this.label;
   }
}
