package net;

import java.util.List;

public class GameRuleCommand extends CommandSupport {
   private static final String[] strings;

   @Override
   public String getName() {
      return strings[0];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return strings[5];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      GameRules gameRules = this.getGameRules();
      String ruleName = args.length > 0 ? args[0] : "";
      String valueText = args.length > 1 ? buildString(args, 1) : "";
      switch (args.length) {
         case 0:
            sender.sendMessage(new ResourceName(joinObjects(gameRules.keys())));
            return;
         case 1:
            if (!gameRules.contains(ruleName)) {
               throw new ArgumentedException(strings[10], ruleName);
            }

            String currentValue = gameRules.getString(ruleName);
            sender.sendMessage(new ResourceName(ruleName).addChild(new ResourceName(strings[3])).addChild(new ResourceName(currentValue)));
            sender.sendPacket(CommandResultType.QUERY_RESULT, gameRules.getInt(ruleName));
            return;
         default:
            boolean boolValue = gameRules.hasType(ruleName, ValueType.BOOLEAN_VALUE);
            if (boolValue && !strings[7].equals(valueText) && !strings[4].equals(valueText)) {
               throw new ArgumentedException(strings[6], valueText);
            }

            gameRules.setValue(ruleName, valueText);
      }

      sendRuleToPlayers(gameRules, ruleName);
      notifyOperators(sender, this, strings[2]);
   }

   public static void sendRuleToPlayers(GameRules gameRules, String ruleName) {
      if (strings[8].equals(ruleName)) {
         boolean reducedDebug = gameRules.getBoolean(ruleName);
         byte status = (byte)(reducedDebug ? 22 : 23);

         for(Object entry : Server.getInstance().getPlayerList().getPlayers()) {
            RemotePlayer player = (RemotePlayer) entry;
            player.connection.sendPacket(new EntityStatusPacket(player, status));
         }
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos lookingAt) {
      if (args.length == 1) {
         return matchOptionsArray(args, this.getGameRules().keys());
      } else {
         if (args.length == 2) {
            GameRules gameRules = this.getGameRules();
            if (gameRules.hasType(args[0], ValueType.BOOLEAN_VALUE)) {
               return matchOptionsArray(args, strings[9], strings[1]);
            }
         }

         return null;
      }
   }

   private GameRules getGameRules() {
      return Server.getInstance().getWorld(0).getGameRules();
   }

   // Decodes the packed string table in chunks, each chunk XOR-ed with a rotating key.
   static {
      String[] decoded = new String[11];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\b';
      int offset = -1;

      outer:
      while(true) {
         int seed = 8;
         ++offset;
         String chunk = packed.substring(offset, offset + chunkLength);
         int stage = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int index = 0; index < chars.length; ++index) {
               int key;
               switch(index % 7) {
                  case 0:
                     key = 119;
                     break;
                  case 1:
                     key = 97;
                     break;
                  case 2:
                     key = 86;
                     break;
                  case 3:
                     key = 51;
                     break;
                  case 4:
                     key = 66;
                     break;
                  case 5:
                     key = 72;
                     break;
                  default:
                     key = 123;
               }

               chars[index] = (char)(chars[index] ^ (seed ^ key));
            }

            String value = new String(chars).intern();
            decoded[count++] = value;
            offset += chunkLength;
            if (stage == 0) {
               if (offset >= packedLength) {
                  strings = decoded;
                  break outer;
               }

               chunkLength = packed.charAt(offset);
            } else {
               if (offset < packedLength) {
                  chunkLength = packed.charAt(offset);
                  continue outer;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '\u0004';
               offset = -1;
            }

            seed = 67;
            ++offset;
            chunk = packed.substring(offset, offset + chunkLength);
            stage = 0;
         }
      }
   }
}
