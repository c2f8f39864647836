package net;

import java.util.List;

public class StatCommand extends CommandSupport {
   @Override
   public String getName() {
      return strings[18];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 entityplayer) {
      return strings[8];
   }

   @Override
   public void update(PlayerConnection2 entityplayer, String[] astring) throws CommandException {
      if (astring.length > 1) {
         if (astring[0].equals(strings[2])) {
            int i;
            if (astring[1].equals(strings[12])) {
               i = 1000;
            } else if (astring[1].equals(strings[10])) {
               i = 13000;
            } else {
               i = parseIntMin(astring[1], 0);
            }

            this.setAll(entityplayer, i);
            notifyOperators(entityplayer, this, strings[4], new Object[]{i});
            return;
         }

         if (astring[0].equals(strings[20])) {
            int i = parseIntMin(astring[1], 0);
            this.addAll(entityplayer, i);
            notifyOperators(entityplayer, this, strings[15], new Object[]{i});
            return;
         }

         if (astring[0].equals(strings[14])) {
            if (astring[1].equals(strings[0])) {
               int i = (int)(entityplayer.getRandomSource().getWorldTime() % 2147483647L);
               entityplayer.sendPacket(CommandResultType.QUERY_RESULT, i);
               notifyOperators(entityplayer, this, strings[19], new Object[]{i});
               return;
            }

            if (astring[1].equals(strings[6])) {
               int i = (int)(entityplayer.getRandomSource().getTotalTime() % 2147483647L);
               entityplayer.sendPacket(CommandResultType.QUERY_RESULT, i);
               notifyOperators(entityplayer, this, strings[17], new Object[]{i});
               return;
            }
         }
      }

      throw new UsageException(strings[9], new Object[0]);
   }

   @Override
   public List collect(PlayerConnection2 entityplayer, String[] astring, BlockPos blockposition) {
      return astring.length == 1
              ? matchOptionsArray(astring, new String[]{strings[13], strings[3], strings[1]})
              : (astring.length == 2 && astring[0].equals(strings[13])
                      ? matchOptionsArray(astring, new String[]{strings[16], strings[11]})
                      : (astring.length == 2 && astring[0].equals(strings[1])
                              ? matchOptionsArray(astring, new String[]{strings[7], strings[5]})
                              : null));
   }

   protected void setAll(PlayerConnection2 entityplayer, int i) {
      for(int j = 0; j < Server.getInstance().worlds.length; ++j) {
         Server.getInstance().worlds[j].setWorldTime((long)i);
      }
   }

   protected void addAll(PlayerConnection2 entityplayer, int i) {
      for(int j = 0; j < Server.getInstance().worlds.length; ++j) {
         ServerWorld worldserver = Server.getInstance().worlds[j];
         worldserver.setWorldTime(worldserver.getWorldTime() + i);
      }
   }

   private static final String[] strings;

   // Decodes the obfuscated string table.
   static {
      String[] table = new String[21];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0007';
      int pos = -1;
      int key = 14;
      boolean secondPart = false;

      while(true) {
         ++pos;
         char[] cs = packed.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < cs.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 57;
               break;
            case 1:
               mask = 91;
               break;
            case 2:
               mask = 50;
               break;
            case 3:
               mask = 109;
               break;
            case 4:
               mask = 77;
               break;
            case 5:
               mask = 76;
               break;
            default:
               mask = 109;
            }

            cs[j] = (char)(cs[j] ^ (key ^ mask));
         }

         table[count++] = new String(cs).intern();
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
         } else if (!secondPart) {
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0013';
            pos = -1;
            key = 17;
            secondPart = true;
         } else {
            break;
         }
      }

      strings = table;
   }
}
