package net;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistAddCommand extends CommandSupport {
   @Override
   public String getName() {
      return messages17[3];
   }

   @Override
   public int getPermissionLevel() {
      return 3;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return messages17[4];
   }

   @Override
   public boolean isValid(PlayerConnection2 sender) {
      Server server = Server.getInstance();
      return !server.getPlayerManager().getProfileList().isEnabled() ? false : super.isValid(sender);
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
      if (args.length != 1 || args[0].length() <= 0) {
         throw new TemplatedException(messages17[0]);
      } else {
         Server server = Server.getInstance();
         GameProfile info = server.getPlayerManager().getProfileList().getProfileByName(args[0]);
         if (info == null) {
            throw new ArgumentedException(messages17[2], args[0]);
         } else {
            server.getPlayerManager().getProfileList().remove(info);
            notifyOperators(sender, this, messages17[1], args[0]);
         }
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos position) {
      return args.length == 1
         ? matchOptionsArray(args, Server.getInstance().getPlayerManager().getProfileList().getKeys())
         : null;
   }

   private static final String[] messages17;

   static {
      String[] replacement = new String[5];
      int messagesIndex = 0;
      String blob = "";
      int blobLen = "".length();
      char segmentLen = '\u0014';
      int offset = -1;
      int mask = 53;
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
                  result = (char)(c ^ mask ^ 48);
                  break;
               case 1:
                  result = (char)(c ^ mask ^ 9);
                  break;
               case 2:
                  result = (char)(c ^ mask ^ 62);
                  break;
               case 3:
                  result = (char)(c ^ mask ^ 85);
                  break;
               case 4:
                  result = (char)(c ^ mask ^ 38);
                  break;
               case 5:
                  result = (char)(c ^ mask ^ 75);
                  break;
               default:
                  result = (char)(c ^ mask ^ 40);
            }

            chars[i] = result;
         }

         replacement[messagesIndex++] = new String(chars).intern();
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
         segmentLen = '\u0006';
         offset = -1;
         mask = 122;
         secondBlob = true;
      }

      messages17 = replacement;
   }
}
