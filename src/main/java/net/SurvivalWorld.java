package net;

public class SurvivalWorld extends ServerWorld {
   private static final long hash = decodeStrings();
   public static final GameTypeParser DEFAULT_PROFILE;

   public SurvivalWorld(Server server, Workspace workspace, LevelData worldSettingsIn, int dimension, Profiler profilerIn) {
      super(server, workspace, worldSettingsIn, dimension, profilerIn);
      worldInfo.readFrom(DEFAULT_PROFILE);
      if (Entity2.getRegistry() == null) {
         RuntimeFlags.setFlags(new int[4]);
      }

   }

   private static long decodeStrings() {
      char[] chars = "".toCharArray();
      int length = chars.length;
      char[] buffer = chars;
      int key = 31;

      for(int index = 0; length > index; ++index) {
         char ch = buffer[index];
         int mask;
         switch(index % 7) {
         case 0:
            mask = 56;
            break;
         case 1:
            mask = 68;
            break;
         case 2:
            mask = 40;
            break;
         case 3:
            mask = 16;
            break;
         case 4:
            mask = 30;
            break;
         case 5:
            mask = 49;
            break;
         default:
            mask = 60;
         }

         buffer[index] = (char)(ch ^ mask ^ key);
      }

      String value = (new String(chars)).intern();
      return value.hashCode();
   }

   static {
      DEFAULT_PROFILE = (new GameTypeParser(hash, GameMode.SURVIVAL, true, false, Category2.ALPHA)).finish();
   }
}
