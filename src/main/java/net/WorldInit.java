/*
 * Sets up a biome with no creature spawns, the same block for top and filler, and no trees or
 * dungeons; the lake count is set to -999.
 */
package net;

public class WorldInit extends Biome
{
   public WorldInit(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.topBlock = Blocks3.SURFACE_FILL.getState();
      this.fillerBlock = Blocks3.SURFACE_FILL.getState();
      this.surfaceBuilder.waterLakeCount = -999;
      this.surfaceBuilder.treeCountMax = 0;
      this.surfaceBuilder.treeCountMin = 0;
      this.surfaceBuilder.dungeonCount = 0;
   }
}
