/*
 * Command exception whose no-argument constructor uses a message key built once in the static
 * initializer; the other constructor passes message and arguments straight to CommandException.
 */
package net;

public class TranslatedException extends CommandException {
   private static final String key;

   public TranslatedException() {
      this(key, new Object[0]);
   }

   public TranslatedException(String message, Object[] args) {
      super(message, args);
   }

   static {
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int mask;
         // The mask cycles through seven values by position, and each is combined with 52 before
         // XOR with the character.
         switch (index % 7) {
            case 0:
               mask = 126;
               break;
            case 1:
               mask = 72;
               break;
            case 2:
               mask = 68;
               break;
            case 3:
               mask = 113;
               break;
            case 4:
               mask = 94;
               break;
            case 5:
               mask = 80;
               break;
            default:
               mask = 41;
               break;
         }

         chars[index] = (char)(chars[index] ^ (52 ^ mask));
      }

      // Interned so the key is one shared string instance.
      key = new String(chars).intern();
   }
}
