package net;

import java.util.List;

/**
 * Disconnects the online player named by the first argument, then notifies operators with entries
 * from a string table that is decoded once when the class loads. When a second argument is
 * present, the arguments from index 1 onward become the disconnect text, and a notification entry
 * that also carries that text is used. Otherwise a default text from the table is sent. Tab
 * completion matches online player names.
 */
public class WorldOptionCommand extends CommandSupport {
   /**
    * Filled by the static initializer before any method runs, and read at indexes 0 to 5.
    */
   private static final String[] strings;

    @Override
    public String getName() {
        return strings[3];
    }

    @Override
    public int getPermissionLevel() {
        return 3;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return strings[0];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        // An empty or one-character first argument falls through to the usage exception, just like
        // having no arguments.
        if (args.length > 0 && args[0].length() > 1) {
            RemotePlayer target = Server.getInstance().getPlayerList().getPlayerByName(args[0]);
            String text = strings[4];
            if (target == null) {
                throw new PlayerNotFoundException();
            } else {
                boolean flag = false;
                // The flag records whether custom text was built, which selects both the
                // notification entry and its argument array.
                if (args.length >= 2) {
                    text = buildComponentFromArgs(sender, args, 1).getUnformattedText();
                    flag = true;
                }
                target.connection.disconnect(text);
                if (flag) {
                    notifyOperators(sender, this, strings[2], new Object[]{target.getUsername(), text});
                } else {
                    notifyOperators(sender, this, strings[1], new Object[]{target.getUsername()});
                }
                return;
            }
        } else {
            throw new UsageException(strings[5], new Object[0]);
        }
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
        List list;
        // With no arguments, this returns null rather than an empty list.
        if (args.length >= 1) {
            list = matchOptionsArray(args, Server.getInstance().getOnlinePlayerNames());
        } else {
            list = null;
        }
        return list;
    }

   // Decodes the string table; the second encoded block uses another key.
   static {
      String[] decoded = new String[6];
      int count = 0;
      // Data is read as length-prefixed chunks. Each char is XORed with key ^ mask, where the mask
      // is chosen by index mod 7. For example, at index 8 the index mod 7 is 1, so the mask is
      // 100, and with key 88 the char is XORed with 60.
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\u0013';
      // Starting at -1 makes the first ++offset land on 0, so the first 19-char chunk spans
      // indexes 0 to 18. Index 19 then holds the next length, and the next ++offset skips it.
      int offset = -1;

      outer:
      while (true) {
         int key = 88;
         ++offset;
         String chunk = data.substring(offset, offset + chunkLength);
         int stage = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            for (int index = 0; index < chars.length; index++) {
               int mask;
               switch (index % 7) {
               case 0:
                  mask = 89;
                  break;
               case 1:
                  mask = 100;
                  break;
               case 2:
                  mask = 113;
                  break;
               case 3:
                  mask = 122;
                  break;
               case 4:
                  mask = 35;
                  break;
               case 5:
                  mask = 11;
                  break;
               default:
                  mask = 2;
                  break;
               }
               chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            // Stage -1 means the first block, so the default branch runs. Stage 0 means the second
            // block, and that branch publishes the array when the second block runs out.
            switch (stage) {
            case 0:
               decoded[count++] = value;
               if ((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  break;
               }
               strings = decoded;
               break outer;
            default:
               decoded[count++] = value;
               if ((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  continue outer;
               }
               // When the first block is exhausted, the data is swapped and the offset is reset to
               // -1, so the second block's 22-char chunk starts at 0. The key then changes to 77
               // below.
               data = "";
               dataLength = data.length();
               chunkLength = '\u0016';
               offset = -1;
               break;
            }

            key = 77;
            ++offset;
            chunk = data.substring(offset, offset + chunkLength);
            stage = 0;
         }
      }
   }
}
