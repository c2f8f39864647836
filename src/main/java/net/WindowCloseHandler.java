/*
 * Listens for the user closing an AuthWindow and fails that window's pending result with a
 * NetException. Code waiting on the result then gets an error instead of waiting on. The message
 * text is built once in the static block.
 */
package net;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {

   final AuthWindow owner;
   private static final String closedMessage;

   WindowCloseHandler(AuthWindow owner) {
      this.owner = owner;
   }

   @Override
   public void windowClosing(WindowEvent event) {
      // This handler only fails the future and never supplies a normal result.
      AuthWindow.getResultFuture(this.owner).completeExceptionally(new NetException(closedMessage));
   }

   // decodes the message used when the window is closed
   static {
      char[] chars = "".toCharArray();
      int keyByte = 117;

      for (int index = 0; index < chars.length; index++) {
         int key;

         switch (index % 7) {
         case 0:
            key = 7;
            break;
         case 1:
            key = 94;
            break;
         case 2:
            key = 26;
            break;
         case 3:
            key = 37;
            break;
         case 4:
            key = 109;
            break;
         case 5:
            key = 39;
            break;
         default:
            key = 44;
            break;
         }

         // Each character is XORed with keyByte combined with a key picked by its position modulo
         // 7.
         chars[index] = (char)(chars[index] ^ (keyByte ^ key));
      }

      closedMessage = (new String(chars)).intern();
   }
}
