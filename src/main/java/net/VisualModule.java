/*
 * Registers a visuals-category module that cancels each scroll event its handler receives. Its
 * display name is computed once in the static initializer, before any instance is built.
 */
package net;

public class VisualModule extends Module {
   private static final String moduleName;

   // Decodes the module name
   static {
      // Each character is XORed with key 35 combined with one of seven salts, chosen by the index
      // modulo 7, so the salts repeat every seven characters.
      char[] encoded = "".toCharArray();
      int remaining = encoded.length;
      char[] buffer = encoded;
      int key = 35;
      int index = 0;
      while (true) {
         int length = remaining;
         char[] bufferCopy = buffer;
         int keyCopy = key;
         remaining = length;
         // Once every character is processed, the buffer is interned and stored and the loop ends.
         // The constructor then passes this value as the module name.
         if (length <= index) {
            String decoded = new String(buffer).intern();
            int lengthCopy = remaining;
            moduleName = decoded;
            break;
         }
         char[] target = buffer;
         int charKey = key;
         int position = index;
         char current = target[position];
         int salt;
         switch (index % 7) {
            case 0:
               salt = 32;
               break;
            case 1:
               salt = 113;
               break;
            case 2:
               salt = 118;
               break;
            case 3:
               salt = 45;
               break;
            case 4:
               salt = 11;
               break;
            case 5:
               salt = 74;
               break;
            default:
               salt = 91;
               break;
         }
         target[position] = (char) (current ^ (charKey ^ salt));
         index++;
      }
   }

   public VisualModule() {
      super(moduleName, Category.VISUALS);
   }

   @EventHandler2
   public void onEvent(ScrollEvent event) {
      event.setCancelled(true);
   }
}
