/*
 * A command that gives an item to a player and reports how many items were affected. update
 * resolves the target player, then an optional item, meta value, count and tag from the arguments,
 * passes them to the player's inventory and refreshes that player's state. Failures are signalled
 * by throwing ArgumentedException with a message from the static messages6 table, whose fixed
 * indices supply the command name, description, errors and feedback. collect and matches provide
 * tab completion and mark the first argument as a player name.
 */
package net;

import java.util.List;

public class EntityCommand extends CommandSupport {
   /**
    * Built once at class initialisation; the methods below read it only by fixed index.
    */
   private static final String[] messages6 = initializeMessages();

   private static String[] initializeMessages() {
      String[] decoded = new String[7];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = 22;
      int pos = -1;

      outer:
      while (true) {
         int seed = 90;
         ++pos;
         String chunk = data.substring(pos, pos + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();

            for (int i = 0; i < chars.length; i++) {
               int key;
               switch (i % 7) {
               case 0:
                  key = 30;
                  break;
               case 1:
                  key = 106;
                  break;
               case 2:
                  key = 102;
                  break;
               case 3:
                  key = 87;
                  break;
               case 4:
                  key = 108;
                  break;
               case 5:
                  key = 33;
                  break;
               default:
                  key = 40;
               }

               chars[i] = (char) (chars[i] ^ (seed ^ key));
            }

            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (mode == 0) {
               if (pos >= dataLength) {
                  break outer;
               }

               chunkLength = data.charAt(pos);
            } else {
               if (pos < dataLength) {
                  chunkLength = data.charAt(pos);
                  continue outer;
               }

               data = "";
               dataLength = data.length();
               chunkLength = 22;
               pos = -1;
            }

            seed = 47;
            ++pos;
            chunk = data.substring(pos, pos + chunkLength);
            mode = 0;
         }
      }

      return decoded;
   }

   @Override
   public int getPermissionLevel() {
      // Level 2 is the permission value this command reports for itself.
      return 2;
   }

   @Override
   public String getName() {
      return messages6[4];
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return messages6[1];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      // With no arguments the sender is the target; otherwise the first argument names the player,
      // so the player is resolved before anything else is checked.
      RemotePlayer player = args.length == 0 ? this.getPlayer(sender) : this.getPlayerByName(sender, args[0]);
      Item item = args.length >= 2 ? this.getItem(sender, args[1]) : null;
      // Meta and count fall back to -1 when their arguments are absent, and the same -1 is passed
      // to parseIntMin when they are given.
      int meta = args.length >= 3 ? this.parseIntMin(args[2], -1) : -1;
      int maxCount = args.length >= 4 ? this.parseIntMin(args[3], -1) : -1;
      CompoundTag tag = null;
      // Every argument from index 4 onward is joined back into one string, so a tag may contain
      // spaces.
      if (args.length >= 5) {
         try {
            tag = ValueParser.parse(this.buildString(args, 4));
         } catch (LoadException3 ex) {
            // A tag that fails to parse is rethrown as a command error that carries the parser's
            // own message.
            throw new ArgumentedException(messages6[3], new Object[]{ex.getMessage()});
         }
      }

      // An item argument that resolves to null is rejected here, after the tag has been parsed.
      if (args.length >= 2 && item == null) {
         throw new ArgumentedException(messages6[2], new Object[]{player.getUsername()});
      }

      int affected = player.inventory.addItem(item, meta, maxCount, tag);
      player.controller.refresh();
      // The window state is resent only to players who are not in creative mode.
      if (!player.abilities.creativeMode) {
         player.sendFreshWindowState();
      }

      // The affected count goes to the sender before the zero check, so it is sent even when the
      // command then fails.
      sender.sendPacket(CommandResultType.AFFECTED_ITEMS, affected);
      if (affected == 0) {
         throw new ArgumentedException(messages6[0], new Object[]{player.getUsername()});
      }

      // A count of 0 sends feedback only to the sender; any other count notifies operators
      // instead.
      if (maxCount == 0) {
         sender.setHandler(new ChatMessage(messages6[5], new Object[]{player.getUsername(), affected}));
      } else {
         this.notifyOperators(sender, this, messages6[6], new Object[]{player.getUsername(), affected});
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      // The first argument completes to player names, the second to item registry keys, and any
      // other position returns null.
      if (args.length == 1) {
         return this.matchOptionsArray(args, this.getPlayerNames());
      }

      return args.length == 2 ? this.matchOptions(args, Item.registry.getKeys()) : null;
   }

   protected String[] getPlayerNames() {
      return Server.getServer().getNames();
   }

   @Override
   public boolean matches(String[] args, int index) {
      // only the first argument names a player
      return index == 0;
   }
}
