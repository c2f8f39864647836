package net;

public class WorldInit extends Biome
{
   public WorldInit(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.topBlock = Blocks3.SURFACE_FILL.getState();
      this.fillerBlock = Blocks3.SURFACE_FILL.getState();
      this.surfaceBuilder.primaryCount = -999;
      this.surfaceBuilder.secondaryCount = 0;
      this.surfaceBuilder.tertiaryCount = 0;
      this.surfaceBuilder.quaternaryCount = 0;
   }
}
