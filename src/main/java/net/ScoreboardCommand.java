/*
 * Runs a command that binds or clears command-result statistics on either a block entity or an
 * entity, and offers tab completions for it. update reads the target kind from args[0], checks the
 * argument count for that kind and for the mode, looks up the result type, resolves a DataHolder
 * and then calls DataHolder.bind. collect uses the same argument layout, keyed on args.length.
 * Every keyword and message comes from the strings array, which the static initializer fills when
 * the class loads.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ScoreboardCommand extends CommandSupport {

   /**
    * Keywords, usage texts and message keys, read by fixed index; filled once by the static
    * initializer.
    */
   private static final String[] strings;

   @Override
   public String getName () {
      return strings[17];
   }

   @Override
   public int getPermissionLevel () {
      return 2;
   }

   @Override
   public String describe (PlayerConnection2 sender) {
      return strings[0];
   }

   @Override
   public void update (PlayerConnection2 sender, String[] args) throws CommandException {
      if(args.length < 1) {
         throw new UsageException(strings[12], new Object[0]);
      }

      boolean block;
      // args[0] picks the target kind: one keyword gives an entity target (block false), another
      // gives a block target, and anything else is a usage error.
      if(args[0].equals(strings[15])) {
         block = false;
      } else {
         if(!args[0].equals(strings[10])) {
            throw new UsageException(strings[0], new Object[0]);
         }

         block = true;
      }

      // A block target takes three coordinates before the mode, an entity target one selector.
      int index;
      if(block) {
         if(args.length < 5) {
            throw new UsageException(strings[5], new Object[0]);
         }

         // Block layout is kind, x, y, z, mode, so the mode sits at args[4]; entity layout is
         // kind, selector, mode, so it sits at args[2].
         index = 4;
      } else {
         if(args.length < 3) {
            throw new UsageException(strings[11], new Object[0]);
         }

         index = 2;
      }

      // index now points at the result type.
      String mode = args[index++];
      if(strings[21].equals(mode)) {
         // For this mode the type, target and objective must follow, e.g. entity form: index 3, so
         // fewer than 6 args throws; block form needs 8, and index == 5 picks the block usage
         // text.
         if(args.length < index + 3) {
            if(index == 5) {
               throw new UsageException(strings[8], new Object[0]);
            }

            throw new UsageException(strings[3], new Object[0]);
         }
      } else {
         if(!strings[1].equals(mode)) {
            throw new UsageException(strings[0], new Object[0]);
         }

         // This mode needs only the result type after it.
         if(args.length < index + 1) {
            if(index == 5) {
               throw new UsageException(strings[7], new Object[0]);
            }

            throw new UsageException(strings[16], new Object[0]);
         }
      }

      // Unknown type names give null and are rejected; index moves past the type.
      CommandResultType type = CommandResultType.byName(args[index++]);
      if(type == null) {
         throw new CommandException(strings[14], new Object[0]);
      }

      World world = sender.getRandomSource();
      DataHolder holder;
      if(block) {
         // Coordinates are parsed from args[1..3]; error messages carry the parsed x, y and z.
         BlockPos pos = parseBlockPos(sender, args, 1, false);
         AbstractTileEntity blockEntity = world.getBlockEntity(pos);
         if(blockEntity == null) {
            throw new CommandException(strings[18], new Object[]{pos.getX(), pos.getY(), pos.getZ()});
         }

         // Only these two block entity kinds supply a holder; any other kind throws with the
         // position.
         if(blockEntity instanceof SyncedBlockEntity) {
            holder = ((SyncedBlockEntity)blockEntity).getDataHolder();
         } else {
            if(!(blockEntity instanceof CommandBlockSign)) {
               throw new CommandException(strings[22], new Object[]{pos.getX(), pos.getY(), pos.getZ()});
            }

            holder = ((CommandBlockSign)blockEntity).getStore();
         }
      } else {
         // Entity form resolves the selector in args[1] through getPlayerByName.
         holder = getPlayerByName(sender, args[1]).getDataHolder();
      }

      if(strings[13].equals(mode)) {
         String target = args[index++];
         String objective = args[index];
         // An empty target or objective is rejected before anything is bound.
         if(target.length() == 0 || objective.length() == 0) {
            throw new CommandException(strings[19], new Object[0]);
         }

         DataHolder.bind(holder, type, target, objective);
         notifyOperators(sender, this, strings[9], new Object[]{type.getName(), objective, target});
      } else if(strings[6].equals(mode)) {
         // Passes null target and objective for the type, and the notice reports only the type
         // name.
         DataHolder.bind(holder, type, (String)null, (String)null);
         notifyOperators(sender, this, strings[4], new Object[]{type.getName()});
      }

      // For block targets only, the position is parsed again and the block entity fetched again
      // before markDirty.
      if(block) {
         world.getBlockEntity(parseBlockPos(sender, args, 1, false)).markDirty();
      }
   }

   @Override
   public List collect (PlayerConnection2 sender, String[] args, BlockPos pos) {
      // args.length is the position being typed, e.g. 3 is the mode in entity form and 5 is the
      // mode in block form.
      if(args.length == 1) {
         return matchOptionsArray(args, new String[]{strings[2], strings[20]});
      } else if(args.length == 2 && args[0].equals(strings[2])) {
         return matchOptionsArray(args, this.getPlayerNames());
      } else if(args.length >= 2 && args.length <= 4 && args[0].equals(strings[20])) {
         // Block form lengths 2 to 4 complete the three coordinates.
         return getCoordTabCompletions(args, 1, pos);
      } else if(args.length == 3 && args[0].equals(strings[2])
            || args.length == 5 && args[0].equals(strings[20])) {
         return matchOptionsArray(args, new String[]{strings[13], strings[6]});
      } else if(args.length == 4 && args[0].equals(strings[2])
            || args.length == 6 && args[0].equals(strings[20])) {
         return matchOptionsArray(args, CommandResultType.getNames());
      } else if(args.length == 6 && args[0].equals(strings[2])
            || args.length == 8 && args[0].equals(strings[20])) {
         // Objective names are offered at the last position of the binding form, 6 for entity and
         // 8 for block; the target position before it falls through to null.
         return matchOptions(args, this.getObjectiveNames());
      } else {
         return null;
      }
   }

   protected String[] getPlayerNames () {
      return Server.getInstance().getOnlinePlayerNames();
   }

   protected List getObjectiveNames () {
      // Reads the scoreboard of world 0 and keeps objectives whose criteria report isOptional as
      // false.
      Collection objectives = Server.getInstance().getWorld(0).getScoreboard().getAllTags();
      List names = Lists.newArrayList();
      Iterator iterator = objectives.iterator();

      while(iterator.hasNext()) {
         Setting objective = (Setting)iterator.next();
         if(!objective.getCriteria().isOptional()) {
            names.add(objective.getName());
         }
      }

      return names;
   }

   @Override
   public boolean matches (String[] args, int index) {
      // Only the selector position of the entity form matches.
      return args.length > 0 && args[0].equals(strings[2]) && index == 1;
   }

   // Decodes the packed message keys.
   static {
      // Holds 23 entries, one per index used above.
      String[] decoded = new String[23];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = 20;
      int position = -1;
      int seed = 113;
      boolean lastPart = false;

      // Each pass XORs one chunk into a string, then reads the next chunk's length from the char
      // after it; when the first source runs out, it switches once to a second source with a new
      // seed and chunk length.
      while(true) {
         position++;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; index++) {
            int key;
            // The key cycles with period 7 over positions within a chunk and is XORed with the
            // seed.
            switch(index % 7) {
            case 0:
               key = 90;
               break;
            case 1:
               key = 32;
               break;
            case 2:
               key = 62;
               break;
            case 3:
               key = 47;
               break;
            case 4:
               key = 83;
               break;
            case 5:
               key = 18;
               break;
            default:
               key = 82;
            }

            chars[index] = (char)(chars[index] ^ (seed ^ key));
         }

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         if(lastPart) {
            break;
         }

         packed = "";
         packedLength = "".length();
         chunkLength = 3;
         position = -1;
         seed = 46;
         lastPart = true;
      }

      strings = decoded;
   }
}
