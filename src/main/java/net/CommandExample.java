/*
 * Handles a command at permission level 2 that sets a player's spawn point. When
 * ArgumentedException.getCodes() returns null, update takes the target from the first argument or
 * the sender, and the position from arguments 1 to 3 or the target's current position. It stores
 * that position with setSpawnPoint and notifies operators with the name and coordinates. collect
 * completes player names for the first argument and coordinates for the next three, and matches
 * marks index 0 as the player-name slot. Message texts come from the strings table built in the
 * static block.
 */
package net;

import java.util.List;

public class CommandExample extends CommandSupport {
   /**
    * Index 3 is the command name, 0 the description, 1 the usage text and 2 the notification
    * message.
    */
   private static final String[] strings;

   @Override
   public String getName() {
      return strings[3];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return strings[0];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      int[] codes = ArgumentedException.getCodes();
      // Two or three arguments give an incomplete position, e.g. a name plus x and y, so they are
      // rejected; zero, one, or four and more arguments go on.
      if (codes == null && args.length > 1 && args.length < 4) {
         throw new UsageException(strings[1], new Object[0]);
      }

      RemotePlayer target;
      if (args.length > 0) {
         target = this.getPlayerByName(sender, args[0]);
      } else {
         target = this.getPlayer(sender);
      }

      BlockPos pos;
      if (args.length > 3) {
         pos = this.parseBlockPos(sender, args, 1, true);
      } else {
         pos = target.getPosition();
      }

      PlayerConnection2 source = target;
      if (codes == null) {
         // A target with no world gets no change and no notification.
         if (target.world == null) {
            return;
         }

         target.setSpawnPoint(pos, true);
         // After a change the notification is sent with the sender as source instead of the
         // target.
         source = sender;
      }

      this.notifyOperators(source, this, strings[2], new Object[]{target.getDisplayName(), pos.getX(), pos.getY(), pos.getZ()});
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      int[] codes = ArgumentedException.getCodes();
      if (codes == null && args.length == 1) {
         return matchOptionsArray(args, Server.getServer().getOnlinePlayerNames());
      }

      // limit is the largest argument count that still gets coordinate completion. With null codes
      // it is 4, so arguments 2 to 4 complete as coordinates starting at index 1, and beyond 4
      // nothing is offered.
      int limit = 1;
      if (codes == null) {
         if (args.length <= 1) {
            return null;
         }

         limit = 4;
      }

      if (args.length > limit) {
         return null;
      }

      return getCoordTabCompletions(args, 1, pos);
   }

   @Override
   public boolean matches(String[] args, int index) {
      int[] codes = ArgumentedException.getCodes();
      if (codes != null) {
         // Any odd index matches, e.g. 1 and 3.
         return (index & 1) != 0;
      }

      return index == 0;
   }

   // Decodes the string table.
   static {
      // Each pass moves pos one past the length char, takes the next chunkLength chars, transforms
      // them, interns the result and appends it to decoded; the char just after a chunk gives the
      // next chunk's length.
      String[] decoded = new String[4];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0019';
      int pos = -1;

      outer:
      while (true) {
         int key = 51;
         pos++;
         String chunk = data.substring(pos, pos + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;

            while (true) {
               if (charCount <= index) {
                  String value = new String(chars).intern();
                  switch (mode) {
                     case 0:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           break;
                        }

                        strings = decoded;
                        break outer;
                     default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           continue outer;
                        }

                        // Once the first data string runs out, a second is read with its own start
                        // length, key 110 and mode 0, and its end stores the array in strings.
                        data = "";
                        dataLength = "".length();
                        chunkLength = '\u001b';
                        pos = -1;
                        break;
                  }

                  key = 110;
                  pos++;
                  chunk = data.substring(pos, pos + chunkLength);
                  mode = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 110;
                     break;
                  case 1:
                     mask = 96;
                     break;
                  case 2:
                     mask = 126;
                     break;
                  case 3:
                     mask = 6;
                     break;
                  case 4:
                     mask = 25;
                     break;
                  case 5:
                     mask = 45;
                     break;
                  default:
                     mask = 13;
                     break;
               }

               // Each char is XORed with key ^ mask, the mask cycling through seven values by
               // index % 7.
               chars[index] = (char) (chars[index] ^ (key ^ mask));
               index++;
            }
         }
      }
   }
}
