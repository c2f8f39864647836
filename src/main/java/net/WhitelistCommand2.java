/*
 * Implements a permission-level-3 command that looks a player up by name in the server's profile
 * cache, adds them to the whitelist and notifies operators. NetSession.getFlag() gates update:
 * only a nonzero flag with exactly one non-empty name reaches the whitelist, and every other path
 * throws the usage exception. Tab completion offers names from the user list and is gated by the
 * session state. Display text comes from the strings table, which is built when the class loads.
 */
package net;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistCommand2 extends CommandSupport {
   private static final String strings[];
   @Override
   public String getName() {
      return strings[2];
   }

   @Override
   public int getPermissionLevel() {
      return 3;
   }

   @Override
   public String describe(PlayerConnection2 receiver) {
      return strings[0];
   }

   @Override
   public void update(PlayerConnection2 receiver, String[] args) throws ArgumentedException {
      int flag = NetSession.getFlag();
      int length = args.length;
      // Under a nonzero flag, length is reused for the name's length, so an empty name fails the
      // check below; under a zero flag it stays the argument count.
      if (flag != 0) {
         if (length != 1) {
            throw new TemplatedException(strings[4]);
         }
         length = args[0].length();
      }
      if (length > 0) {
         Server server = Server.getInstance();
         GameProfile gameProfile = server.getUserList().getProfileCache().getProfile(args[0]);
         // With flag zero, the lookup above still runs when arguments exist, but control then
         // falls through to the usage exception.
         if (flag != 0) {
            // An unknown name raises an exception that carries the name, instead of the usage
            // message.
            if (gameProfile == null) {
               throw new ArgumentedException(strings[3], args[0]);
            }
            server.getUserList().addToWhitelist(gameProfile);
            WhitelistCommand2.notifyOperators(receiver, this, strings[1], args[0]);
            return;
         }
      }
      throw new TemplatedException(strings[4]);
   }

   @Override
   public List collect(PlayerConnection2 receiver, String[] elements, BlockPos pos) {
      // In state zero, completion runs only for exactly one element, so two elements give null; in
      // any other state it runs for any element count.
      return NetSession.getSessionState() == 0 && elements.length != 1 ? null : matchOptionsArray(elements, Server.getInstance().getUserList().getNames());
   }
   // Decodes the string table: length-prefixed segments from two encoded parts, each with its own key.
   static {

         // The first segment is 19 chars long under key 4. Each char is XORed with the key XORed
         // with a constant picked by position modulo 7, and the char after a segment sets the next
         // segment's length.
         String szDecoderString = "";
         int iCurrentCharIndex = ((String)szDecoderString).length();
         int iValueBitMask = 19;
         int iKey = 4;
         boolean bSecondPart = false;
         String[] aszAllocatedStrings = new String[5];
         int    iAllocatedStringIndex = 0;
         for (int i = -1; ; ) {
             ++i;
             String szCurrentWordInProgress = ((String) szDecoderString).substring(i, i + iValueBitMask);
             char[] aiCurrentCharArray;
             int    iNextCharArrayRequiredLength = (aiCurrentCharArray = szCurrentWordInProgress.toCharArray()).length;
             for (int i3 = 0; iNextCharArrayRequiredLength > i3; ++i3) {
                 char cCurrentWorkingChar = aiCurrentCharArray[i3];
                 int  iXorByte = i3 % 7;
                 char c2;
                 switch (iXorByte) {
                     case 0:
                         c2 = 'n';
                         break;
                     case 1:
                         c2 = 'x';
                         break;
                     case 2:
                         c2 = '\023';
                         break;
                     case 3:
                         c2 = 'S';
                         break;
                     case 4:
                         c2 = '\021';
                         break;
                     case 5:
                         c2 = '\013';
                         break;
                     default:
                         c2 = 'Z';
                         break;
                 }
                 cCurrentWorkingChar = (char) (cCurrentWorkingChar ^ (iKey ^ c2));
                 aiCurrentCharArray[i3] = cCurrentWorkingChar;
             }


             aszAllocatedStrings[iAllocatedStringIndex++] = new String(aiCurrentCharArray).intern();
             if ((i += iValueBitMask) < iCurrentCharIndex) {
                 iValueBitMask = ((String) szDecoderString).charAt(i);
                 continue;
             }

             // The second part starts with length 20 and key 3, and the loop stops after it;
             // segments fill the 5-slot array in order.
             if (bSecondPart)
                 break;

             szDecoderString = "";
             iCurrentCharIndex = szDecoderString.length();
             iValueBitMask = 20;
             i = -1;
             iKey = 3;
             bSecondPart = true;
         }
      strings = aszAllocatedStrings;
      }
}
