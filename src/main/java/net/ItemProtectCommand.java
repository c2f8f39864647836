/*
 * A command that walks the server's worlds, sets spawnAllowed on each non-null world where it was
 * false, and notifies operators once if any world changed, or throws if none did. getName,
 * describe and the message keys all come from lookupStrings, which the static block fills with
 * four entries. NetSession.getFlag chooses between the loop's two paths.
 */
package net;

public class ItemProtectCommand extends CommandSupport {
   private static final String[] lookupStrings;

   @Override
   public String getName() {
      return lookupStrings[2];
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return lookupStrings[1];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      int flag = NetSession.getFlag();
      Server server = Server.getInstance();
      boolean changed = false;
      int index = 0;
      // with a clear flag the first world is read before any bounds check
      boolean checkBounds = flag != 0;

      // The loop alternates two passes. A bounds pass that finds index in range clears checkBounds
      // and continues, so the next pass handles worlds[index], then index advances. With two
      // worlds: check 0, handle 0, check 1, handle 1, check 2 fails, finish.
      while (true) {
         if (checkBounds) {
            if (index < server.worlds.length) {
               checkBounds = false;
               continue;
            }

            if (flag != 0) {
               // Operators are notified only when at least one world was switched; otherwise the
               // command fails with lookupStrings[0].
               if (changed) {
                  notifyOperators(sender, this, lookupStrings[3], new Object[0]);
                  return;
               }

               throw new ArgumentedException(lookupStrings[0], new Object[0]);
            }
         } else {
            ServerWorld world = server.worlds[index];
            if (flag == 0) {
               changed = world.spawnAllowed;
            } else if (world != null && !world.spawnAllowed) {
               world.spawnAllowed = true;
               changed = true;
            }
         }

         index++;
         checkBounds = true;
      }
   }

   static {
      // decode the XOR-encoded strings, stored as two blocks of length-prefixed parts
      String[] decoded = new String[4];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      // This char gives the length of the first part; every later length is read from the char
      // just after the previous part.
      char partLength = '\u001c';
      int offset = -1;
      int seed = 3;
      boolean lastBlock = false;

      while (true) {
         // offset starts at -1 and moves one step before each substring, so the length char is
         // stepped over.
         offset++;
         char[] chars = encoded.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 65;
                  break;
               case 1:
                  mask = 104;
                  break;
               case 2:
                  mask = 27;
                  break;
               case 3:
                  mask = 104;
                  break;
               case 4:
                  mask = 54;
                  break;
               case 5:
                  mask = 29;
                  break;
               default:
                  mask = 109;
                  break;
            }

            // Each char is XORed with the current seed combined with one of seven masks, chosen by
            // position modulo 7.
            chars[index] = (char)(chars[index] ^ (seed ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         // With input left, the next part's length is read. At the end of the second block the
         // loop stops. Otherwise it switches to the second block with seed 102 and a first part
         // length of 8.
         if ((offset += partLength) < encodedLength) {
            partLength = encoded.charAt(offset);
         } else if (lastBlock) {
            break;
         } else {
            encoded = "";
            encodedLength = "".length();
            partLength = '\b';
            offset = -1;
            seed = 102;
            lastBlock = true;
         }
      }

      lookupStrings = decoded;
   }
}
