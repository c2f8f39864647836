/*
 * Implements a level-2 command that sets the weather of the first world through its LevelData. It
 * picks clear, rain or thunder by comparing the first argument, ignoring case, against MESSAGES
 * entries, then notifies operators with the matching message. The duration in ticks is random or
 * comes from the second argument. ArgumentedException.getDataCache() switches between the normal
 * argument checks and another path, and tab completion offers three option strings from the same
 * table.
 */
package net;

import java.util.List;
import java.util.Random;

public class WeatherCommand extends CommandSupport {

   private static final String[] MESSAGES;

   @Override
   public String getName() {
      return MESSAGES[2];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return MESSAGES[9];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      int[] dataCache = ArgumentedException.getDataCache();
      int duration;
      if(dataCache == null) {
         if(args.length < 1 || args.length > 2) {
            throw new TemplatedException(MESSAGES[9], new Object[0]);
         }
         // Default duration is 300 to 899 seconds times 20 ticks; for example, nextInt returning
         // 100 gives (300 + 100) * 20 = 8000 ticks.
         duration = (300 + (new Random()).nextInt(600)) * 20;
         if(args.length >= 2) {
            // An explicit second argument is bounded to 1 through 1000000 seconds and converted to
            // ticks, so 60 becomes 1200.
            duration = parseIntRange(args[1], 1, 1000000) * 20;
         }
      } else {
         // With a data cache the duration is twice the argument count, for example 4 for two
         // arguments.
         duration = args.length * 2;
      }

      LevelData levelData = Server.getInstance().worlds[0].getLevelData();
      boolean matches = MESSAGES[3].equalsIgnoreCase(args[0]);
      if(dataCache == null) {
         if(matches) {
            // Clear weather: the clear timer takes the duration, rain and thunder timers are
            // zeroed, and both flags are turned off.
            levelData.setClearWeatherTime(duration);
            levelData.setRainDuration(0);
            levelData.setThunderTime(0);
            levelData.setRaining(false);
            levelData.setThundering(false);
            notifyOperators(sender, this, MESSAGES[11], new Object[0]);
            return;
         }
         matches = MESSAGES[10].equalsIgnoreCase(args[0]);
         if(matches) {
            levelData.setClearWeatherTime(0);
            levelData.setRainDuration(duration);
            // Rain also sets the thunder timer to the duration but leaves thundering false.
            levelData.setThunderTime(duration);
            levelData.setRaining(true);
            levelData.setThundering(false);
            notifyOperators(sender, this, MESSAGES[7], new Object[0]);
            return;
         }
         // Thunder is checked last; with a data cache the two branches above are skipped, so only
         // this comparison decides.
         matches = MESSAGES[6].equalsIgnoreCase(args[0]);
      }

      if(!matches) {
         throw new TemplatedException(MESSAGES[4], new Object[0]);
      }
      // Thunder sets rain and thunder timers to the same duration and turns both flags on.
      levelData.setClearWeatherTime(0);
      levelData.setRainDuration(duration);
      levelData.setThunderTime(duration);
      levelData.setRaining(true);
      levelData.setThundering(true);
      notifyOperators(sender, this, MESSAGES[8], new Object[0]);
      if(dataCache == null) {
         return;
      }
      throw new TemplatedException(MESSAGES[9], new Object[0]);
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      // Completions are offered for the first argument, or at any position when a data cache
      // exists.
      return (ArgumentedException.getDataCache() != null || args.length == 1)?matchOptionsArray(args, new String[]{MESSAGES[1], MESSAGES[5], MESSAGES[0]}):null;
   }

   // Decodes the message table from two encoded blocks
   static {
      // Uses the same chunked two-block decoding as the other commands, with its own key, mask and
      // starting lengths, and fills twelve table slots in order.
      String[] strings = new String[12];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 7;
      int position = -1;
      int key = 74;
      boolean lastBlock = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 32;
               break;
            case 1:
               mask = 15;
               break;
            case 2:
               mask = 96;
               break;
            case 3:
               mask = 124;
               break;
            case 4:
               mask = 12;
               break;
            case 5:
               mask = 44;
               break;
            default:
               mask = 4;
            }

            chars[index] = (char)(chars[index] ^ key ^ mask);
         }

         strings[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < dataLength) {
            chunkLength = data.charAt(position);
         } else if(!lastBlock) {
            data = "";
            dataLength = data.length();
            chunkLength = 4;
            position = -1;
            key = 32;
            lastBlock = true;
         } else {
            break;
         }
      }

      MESSAGES = strings;
   }
}
