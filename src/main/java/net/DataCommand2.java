/*
 * A command that merges a tag, written in the arguments after the first, into the saved data of a
 * target entity and loads the result back into it. Living entities are refused. Two keys are
 * removed from the parsed tag before the merge. A merge that changes nothing fails; otherwise
 * operators are notified with the new data.
 */
package net;

public class DataCommand2 extends CommandSupport {
   @Override
   public String getName() {
      return strings[6];
   }

   @Override
   public int getPermissionLevel() {
      // Callers need permission level 2 to run this command.
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 entityplayer) {
      return strings[5];
   }

   @Override
   public void update(PlayerConnection2 entityplayer, String[] astring) throws CommandException {
      int argsLength = astring.length;
      // At least a target and one tag argument are required; a lone target argument falls through
      // to the usage error below.
      if (argsLength >= 2) {
         Entity2 target = this.getEntity(entityplayer, astring[0]);
         // Living targets are rejected, and the entity's name is passed into the error message.
         if (target instanceof LivingEntity2) {
            throw new CommandException(strings[2], new Object[]{target.getName()});
         } else {
            CompoundTag nbt = new CompoundTag();
            target.writeToNbt(nbt);
            // The copy is a snapshot taken before the merge, so the equality check below can
            // detect a merge that changed nothing.
            CompoundTag nbtCopy = (CompoundTag)nbt.copy();
            CompoundTag parsedNbt;
            try {
               // Arguments from index 1 onward are joined into one text and parsed; a parse
               // failure is rethrown as a command error carrying the parser's message.
               parsedNbt = ValueParser.parse(buildComponentFromArgs(entityplayer, astring, 1).getUnformattedText());
            } catch (LoadException3 e) {
               throw new CommandException(strings[0], new Object[]{e.getMessage()});
            }
            // With these two keys stripped, the merge keeps the entity's existing values for them.
            parsedNbt.remove(strings[7]);
            parsedNbt.remove(strings[4]);
            nbt.merge(parsedNbt);
            // Equal data means the parsed tag added or changed nothing, and this is reported as a
            // failure.
            if (nbt.equals(nbtCopy)) {
               throw new CommandException(strings[1], new Object[]{nbt.toString()});
            } else {
               target.readFromNbt(nbt);
               this.notifyOperators(entityplayer, this, strings[3], new Object[]{nbt.toString()});
            }
         }
      } else {
         throw new UsageException(strings[8], new Object[0]);
      }
   }

   @Override
   public boolean matches(String[] astring, int i) {
      // Only argument index 0 matches, which is the position update resolves as the target entity.
      return i == 0;
   }

   private static final String[] strings;

   // Decodes the obfuscated string table.
   static {
      String[] table = new String[9];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u001c';
      int pos = -1;
      int key = 102;
      boolean secondPart = false;

      while(true) {
         ++pos;
         char[] cs = packed.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < cs.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 31;
               break;
            case 1:
               mask = 9;
               break;
            case 2:
               mask = 105;
               break;
            case 3:
               mask = 25;
               break;
            case 4:
               mask = 103;
               break;
            case 5:
               mask = 87;
               break;
            default:
               mask = 87;
            }

            // Each char is XORed with the key combined with a mask, and the mask cycles with the
            // char's position modulo 7.
            cs[j] = (char)(cs[j] ^ (key ^ mask));
         }

         table[count++] = new String(cs).intern();
         // The char just past each chunk gives the next chunk's length; the second pass restarts
         // with a new key and then ends the loop.
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
         } else if (!secondPart) {
            packed = "";
            packedLength = "".length();
            chunkLength = '\b';
            pos = -1;
            key = 24;
            secondPart = true;
         } else {
            break;
         }
      }

      strings = table;
   }
}
