/*
 * Implements a command that takes a target player name followed by message words. It builds a chat
 * component from the words, sends it to the target and echoes it back to the sender, both in gray
 * italics. NetSession.getSessionState() decides whose identity builds the component, whether
 * senders may name themselves, and which argument indexes matches accepts. Display text comes from
 * the strings table, which the static block fills when the class loads.
 */
package net;

import java.util.Arrays;
import java.util.List;

public class BooleanToggleCommand extends CommandSupport {
   @Override
   public String getName() {
      return strings[0];
   }

   @Override
   public String describe(PlayerConnection2 receiver) {
      return strings[4];
   }

   @Override
   public int getPermissionLevel() {
      return 0;
   }

   @Override
   public void update(PlayerConnection2 receiver, String[] args) throws ArgumentedException {
      int state = NetSession.getSessionState();
      // At least a target name and one message word are required; anything shorter raises the
      // usage exception.
      if (args.length < 2) {
         throw new TemplatedException(strings[6]);
      } else {
         LivingEntity2 player = this.getPlayerByName(receiver, args[0]);
         PlayerConnection2 source;
         // With a nonzero state the target is the source and self-targeting is allowed; in state
         // zero the sender is the source and naming oneself is rejected.
         if (state != 0) {
            source = player;
         } else if (player == receiver) {
            throw new InvalidTargetException(strings[3], new Object[0]);
         } else {
            source = receiver;
         }
         // True when exactly one of these holds: the sender is a LivingEntity2, or the state is
         // zero. For example, a LivingEntity2 sender in state zero gives true ^ true = false.
         boolean b = (receiver instanceof LivingEntity2) ^ (state == 0);
         Element component = buildComponentFromArgs(source, args, 1, b);
         ChatMessage message = new ChatMessage(strings[1], new Object[]{receiver.getHandler(), component.copy()});
         ChatMessage message2 = new ChatMessage(strings[2], new Object[]{player.getDisplayName(), component.copy()});
         message.getStyle().setColor(ChatFormat.GRAY).setItalic(true);
         message2.getStyle().setColor(ChatFormat.GRAY).setItalic(true);
         // The target gets the message naming the sender's handler, and the sender gets the one
         // naming the target's display name.
         player.sendMessage(message);
         receiver.sendMessage(message2);
      }
   }

   @Override
   public List collect(PlayerConnection2 receiver, String[] elements, BlockPos pos) {
      return matchOptionsArray(elements, Server.getInstance().getPlayerNames());
   }

   @Override
   public boolean matches(String[] elements, int arg) {
      // In a nonzero state any odd index matches, and in state zero only index 0 does; for
      // example, arg 1 gives true and false respectively.
      return NetSession.getSessionState() != 0 ? (arg & 1) != 0 : arg != 0 ? false : true;
   }

   @Override
   public List getAll() {
      return Arrays.asList("", strings[5]);
   }
   private static final String strings[];
   // Decodes the string table: length-prefixed segments from two encoded parts, each with its own key.
   static {

         // The first segment is 4 chars long under key 45. Each char is XORed with the key XORed
         // with one of seven constants, picked by position modulo 7, and the char after a segment
         // sets the next segment's length.
         String szDecoderString = "";
         int iCurrentCharIndex = ((String)szDecoderString).length();
         int iValueBitMask = 4;
         int iKey = 45;
         boolean bSecondPart = false;
         String[] aszAllocatedStrings = new String[7];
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
                         c2 = '2';
                         break;
                     case 1:
                         c2 = 'P';
                         break;
                     case 2:
                         c2 = 'n';
                         break;
                     case 3:
                         c2 = '\b';
                         break;
                     case 4:
                         c2 = 'L';
                         break;
                     case 5:
                         c2 = '6';
                         break;
                     default:
                         c2 = '\001';
                         break;
                 }
                 cCurrentWorkingChar = (char) (cCurrentWorkingChar ^ (iKey ^ c2));
                 aiCurrentCharArray[i3] = cCurrentWorkingChar;
             }


             // Results fill the 7-slot array in decoding order, so the indexes the methods above
             // use depend on that order.
             aszAllocatedStrings[iAllocatedStringIndex++] = new String(aiCurrentCharArray).intern();
             if ((i += iValueBitMask) < iCurrentCharIndex) {
                 iValueBitMask = ((String) szDecoderString).charAt(i);
                 continue;
             }

             // When the first part runs out, the loop restarts once on the second part with length
             // 3 and key 94, and ends after it.
             if (bSecondPart)
                 break;

             szDecoderString = "";
             iCurrentCharIndex = szDecoderString.length();
             iValueBitMask = 3;
             i = -1;
             iKey = 94;
             bSecondPart = true;
         }
     strings = aszAllocatedStrings;
     }
}
