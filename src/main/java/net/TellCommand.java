package net;

import java.util.List;

public class TellCommand extends CommandSupport {
   private static final String[] lookupStrings;

   @Override
   public String getName() {
      return lookupStrings[0];
   }

   @Override
   public int getPermissionLevel() {
      return 0;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return lookupStrings[3];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      int flag = NetSession.getFlag();
      if (args.length <= 0) {
         throw new TemplatedException(lookupStrings[2], new Object[0]);
      } else {
         boolean senderFlag = sender instanceof LivingEntity2;
         if (flag != 0) {
            senderFlag = !senderFlag;
         }

         Element component = buildComponentFromArgs(sender, args, 0, senderFlag);
         Server.getInstance()
            .getChatManager()
            .send(new ChatMessage(lookupStrings[1], new Object[]{sender.getHandler(), component}));
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      return matchOptionsArray(args, Server.getInstance().getOnlinePlayerNames());
   }

   static {
      // decode the XOR-encoded strings, stored as two blocks of length-prefixed parts
      String[] decoded = new String[4];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char partLength = '\u0002';
      int offset = -1;
      int seed = 17;
      boolean lastBlock = false;

      while (true) {
         offset++;
         char[] chars = encoded.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 23;
                  break;
               case 1:
                  mask = 111;
                  break;
               case 2:
                  mask = 3;
                  break;
               case 3:
                  mask = 29;
                  break;
               case 4:
                  mask = 103;
                  break;
               case 5:
                  mask = 42;
                  break;
               default:
                  mask = 63;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (seed ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) < encodedLength) {
            partLength = encoded.charAt(offset);
         } else if (lastBlock) {
            break;
         } else {
            encoded = "";
            encodedLength = "".length();
            partLength = '\u0011';
            offset = -1;
            seed = 12;
            lastBlock = true;
         }
      }

      lookupStrings = decoded;
   }
}
