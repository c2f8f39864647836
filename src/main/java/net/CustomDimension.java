package net;

public class CustomDimension extends DimensionContext {
   @Override
   public void initRenderer() {
      this.weatherRenderer = new TileFiller(Biome.NETHER, 0.0F);
      this.fogEnabled = true;
      this.skyLight = true;
      this.horizonY = -1;
   }

   @Override
   public Grid createChunkProvider() {
      return new OverworldChunkGenerator(this.world, this.world.getWorldInfo().isMapFeatures(), this.world.getWorldInfo().getSeed());
   }

   @Override
   public int getDimensionId() {
      return -1;
   }

   @Override
   public boolean isSurfaceWorld() {
      return false;
   }

   @Override
   public boolean isAirAt(int x, int z) {
      return false;
   }

   @Override
   public float calculateCelestialAngle(long time, float partialTicks) {
      return 0.5F;
   }

   @Override
   public Bounds getFogColor(float angle, float partialTicks) {
      return new Bounds(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
   }

   @Override
   public boolean canDropChunk() {
      return false;
   }

   @Override
   public boolean canRespawnAt(int x, int z) {
      return true;
   }

   @Override
   protected void buildColorTable() {
      boolean checkBound = true;
      float minBrightness = 0.1F;
      int level = 0;

      while(true) {
         if (checkBound) {
            if (level <= 15) {
               checkBound = false;
               continue;
            }
            break;
         }

         float factor = 1.0F - (float)level / 15.0F;
         this.colorTable[level] = (1.0F - factor) / (factor * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
         ++level;
         checkBound = true;
      }

   }

   @Override
   public String getDimensionName() {
      return strings[1];
   }

   @Override
   public String getSaveFolder() {
      return strings[0];
   }

   @Override
   public AnimatedViewport createDefaultInfo() {
      return new ScaledStat(this);
   }

   private static final String[] strings;

   // Decodes the obfuscated string table
   static {
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0007';
      int index = -1;

      while(true) {
         ++index;
         char[] chars = data.substring(index, index + chunkLength).toCharArray();

         for (int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 76;
               break;
            case 1:
               mask = 123;
               break;
            case 2:
               mask = 38;
               break;
            case 3:
               mask = 8;
               break;
            case 4:
               mask = 4;
               break;
            case 5:
               mask = 99;
               break;
            default:
               mask = 107;
               break;
            }

            chars[pos] = (char)(chars[pos] ^ (47 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((index += chunkLength) < dataLength) {
            chunkLength = data.charAt(index);
            continue;
         }

         break;
      }

      strings = decoded;
   }
}
