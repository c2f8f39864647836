/*
 * Checks whether an entity's stored data matches a given compound tag and reports the result to
 * operators. The first argument names the entity, and any remaining arguments are joined and
 * parsed as the tag, with parse failures rethrown carrying the parser's message. When a tag is
 * given, the entity's current data is written into a fresh tag and compared, and a mismatch throws
 * an error naming the entity. Tab completion offers player names for the first argument; all text
 * comes from messages20, built at class load.
 */
package net;

import java.util.List;

public class PlayerDataCommand extends CommandSupport {
   @Override
   public String getName() {
      return messages20[3];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return messages20[0];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      // With no arguments the usage message is thrown before any entity lookup.
      if (args.length < 1) {
         throw new TemplatedException(messages20[4]);
      } else {
         Entity2 entity = getEntity(sender, args[0]);
         CompoundTag nbt = null;
         // With a single argument nbt stays null, so the comparison is skipped and success is
         // reported once the entity resolves.
         if (args.length >= 2) {
            try {
               nbt = ValueParser.parse(buildString(args, 1));
            } catch (LoadException3 exception) {
               throw new ArgumentedException(messages20[2], exception.getMessage());
            }
         }

         if (nbt != null) {
            CompoundTag nbt2 = new CompoundTag();
            entity.writeData(nbt2);
            if (!GameProfileNbt.nbtEquals(nbt, nbt2, true)) {
               throw new ArgumentedException(messages20[1], entity.getName());
            }
         }

         notifyOperators(sender, this, messages20[5], entity.getName());
      }
   }

   @Override
   public boolean matches(String[] args, int index) {
      // Returns true only for index 0, the argument passed to getEntity.
      return index == 0;
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos position) {
      // Completion is offered only while the first argument is typed; other positions get null.
      return args.length == 1
         ? matchOptionsArray(args, Server.getInstance().getPlayerNames())
         : null;
   }

   private static final String[] messages20;

   static {
      String[] replacement = new String[6];
      int messagesIndex = 0;
      String blob = "";
      int blobLen = "".length();
      char segmentLen = '\u0016';
      // Offset begins at -1 so the first increment reaches 0; later increments step over each
      // length char.
      int offset = -1;
      int mask = 38;
      boolean secondBlob = false;

      // each segment is followed by the length of the next one
      while (true) {
         offset++;
         String segment = blob.substring(offset, offset + segmentLen);
         char[] chars = segment.toCharArray();
         int charsLen = chars.length;

         for (int i = 0; i < charsLen; i++) {
            char c = chars[i];
            char result;
            switch (i % 7) {
               case 0:
                  result = (char)(c ^ mask ^ 50);
                  break;
               case 1:
                  result = (char)(c ^ mask ^ 125);
                  break;
               case 2:
                  result = (char)(c ^ mask ^ 120);
                  break;
               case 3:
                  result = (char)(c ^ mask ^ 76);
                  break;
               case 4:
                  result = (char)(c ^ mask ^ 120);
                  break;
               case 5:
                  result = (char)(c ^ mask ^ 90);
                  break;
               default:
                  result = (char)(c ^ mask ^ 109);
            }

            chars[i] = result;
         }

         replacement[messagesIndex++] = new String(chars).intern();
         // After the first 22-char segment offset becomes 22, the char read there is the next
         // length, and the loop-top increment moves to 23.
         if ((offset += segmentLen) < blobLen) {
            segmentLen = blob.charAt(offset);
            continue;
         }

         if (secondBlob) {
            break;
         }

         // the remaining entries come from a second blob with its own mask
         blob = "";
         blobLen = "".length();
         segmentLen = '\u0016';
         offset = -1;
         // Mask 68 replaces 38, and messagesIndex is not reset, so these segments fill the slots
         // after the first blob's.
         mask = 68;
         secondBlob = true;
      }

      messages20 = replacement;
   }
}
