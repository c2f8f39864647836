/*
 * Implements a level-1 chat command that turns its arguments into one message component and sends
 * it to every player through the server's player list. The template is a MESSAGES entry, with the
 * sender's handler and the built message as its two arguments. The command name, the usage text
 * and the templates all come from MESSAGES, which the static initializer must fill before any
 * method runs. Tab completion matches online player names.
 */
package net;

import java.util.List;

public class BroadcastCommand extends CommandSupport {

   private static final String[] MESSAGES;


   @Override
   public String getName() {
      return MESSAGES[0];
   }

   @Override
   public int getPermissionLevel() {
      return 1;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return MESSAGES[3];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      // NetSession.getFlag() selects the argument check. With a zero flag the argument count
      // decides. Otherwise at least one argument is required and the length of the first argument
      // decides, so an empty first word fails.
      int flag = NetSession.getFlag();
      int length = args.length;
      if(flag != 0) {
         if(length <= 0) {
            throw new TemplatedException(MESSAGES[2], new Object[0]);
         }
         length = args[0].length();
      }
      if(length > 0) {
         // Joins the arguments from index 0 into one component.
         Element message = buildComponentFromArgs(sender, args, 0, true);
         Server.getInstance().getPlayerList().sendMessage(new ChatMessage(MESSAGES[1], new Object[]{sender.getHandler(), message}));
         if(flag != 0) {
            return;
         }
      }
      // Usage error, thrown for an empty argument list or an empty first word.
      throw new TemplatedException(MESSAGES[2], new Object[0]);
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      // With a zero flag, player names are offered at every argument position; otherwise they are
      // offered once at least one argument exists, and null is returned when none does.
      return NetSession.getFlag() == 0 || args.length >= 1?matchOptionsArray(args, Server.getInstance().getPlayerNames()):null;
   }

   // Decodes the message table from two encoded blocks
   static {
      // Fills MESSAGES chunk by chunk from two encoded blocks. The character after each chunk
      // gives the next chunk's length. When the first block runs out, the second is read with a
      // new key and a new starting length. Each character is XORed with the key and a seven-value
      // cycling mask.
      String[] strings = new String[4];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 3;
      int position = -1;
      int key = 42;
      boolean lastBlock = false;

      while(true) {
         ++position;
         // position is incremented first, so each chunk starts just past its length character.
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 11;
               break;
            case 1:
               mask = 25;
               break;
            case 2:
               mask = 113;
               break;
            case 3:
               mask = 116;
               break;
            case 4:
               mask = 106;
               break;
            case 5:
               mask = 9;
               break;
            default:
               mask = 110;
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
            chunkLength = 18;
            position = -1;
            key = 26;
            lastBlock = true;
         } else {
            break;
         }
      }

      MESSAGES = strings;
   }
}
