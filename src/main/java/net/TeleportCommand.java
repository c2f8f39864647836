package net;

import java.util.List;

public class TeleportCommand extends CommandSupport {
   private static final String[] messages4;

   // decodes the obfuscated string table
   static {
      String[] decoded = new String[8];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0017';
      int pos = -1;

      decode:
      while (true) {
         int key = 7;
         ++pos;
         String chunk = packed.substring(pos, pos + chunkLength);
         int stage = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;

            while (index < charCount) {
               int mask;
               switch (index % 7) {
               case 0:
                  mask = 109;
                  break;
               case 1:
                  mask = 119;
                  break;
               case 2:
                  mask = 94;
                  break;
               case 3:
                  mask = 63;
                  break;
               case 4:
                  mask = 68;
                  break;
               case 5:
                  mask = 6;
                  break;
               default:
                  mask = 60;
                  break;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
               ++index;
            }

            String value = (new String(chars)).intern();
            if (stage == 0) {
               decoded[count++] = value;
               if ((pos += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(pos);
               } else {
                  messages4 = decoded;
                  break decode;
               }
            } else {
               decoded[count++] = value;
               if ((pos += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(pos);
                  continue decode;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '\u0006';
               pos = -1;
            }

            key = 28;
            ++pos;
            chunk = packed.substring(pos, pos + chunkLength);
            stage = 0;
         }
      }
   }

   @Override
   public String getName() {
      return messages4[4];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return messages4[1];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      if (args.length < 5) {
         throw new UsageException(messages4[2], new Object[0]);
      }

      Entity2 entity = this.getEntityOfType(sender, args[0], Entity2.class);
      double x = parseRelativeDouble(entity.posX, args[1], false);
      double y = parseRelativeDouble(entity.posY, args[2], false);
      double z = parseRelativeDouble(entity.posZ, args[3], false);
      BlockPos position = new BlockPos(x, y, z);
      int commandStart = 4;
      if (messages4[3].equals(args[4]) && args.length > 10) {
         World world = entity.getWorld();
         double blockX = parseRelativeDouble(x, args[5], false);
         double blockY = parseRelativeDouble(y, args[6], false);
         double blockZ = parseRelativeDouble(z, args[7], false);
         WorldBlock expectedBlock = getBlock(sender, args[8]);
         int expectedMeta = parseIntRange(args[9], -1, 15);
         BlockState state = world.getBlockState(new BlockPos(blockX, blockY, blockZ));
         // a negative metadata value matches any state of the block
         if (state.getBlock() != expectedBlock
               || (expectedMeta >= 0 && state.getBlock().getMetaFromState(state) != expectedMeta)) {
            throw new ArgumentedException(messages4[0], new Object[]{messages4[3], entity.getName()});
         }

         commandStart = 10;
      }

      String command = buildString(args, commandStart);
      WrappedEntity wrapped = new WrappedEntity(this, entity, sender, position, x, y, z);
      LookupSource lookup = Server.getInstance().getLookup();

      try {
         int result = lookup.findId(wrapped, command);
         if (result < 1) {
            throw new ArgumentedException(messages4[7], new Object[]{command});
         }
      } catch (Throwable e) {
         throw new ArgumentedException(messages4[5], new Object[]{command, entity.getName()});
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      return args.length == 1 ? matchOptionsArray(args, Server.getInstance().getPlayerNames()) : (args.length > 1 && args.length <= 4 ? getCoordTabCompletions(args, 1, pos) : (args.length > 5 && args.length <= 8 && messages4[6].equals(args[4]) ? getCoordTabCompletions(args, 5, pos) : (args.length != 9 || !messages4[3].equals(args[4]) ? null : matchOptions(args, WorldBlock.REGISTRY.getAll()))));
   }

   @Override
   public boolean matches(String[] args, int index) {
      return index == 0;
   }
}
