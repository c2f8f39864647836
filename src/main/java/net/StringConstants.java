/*
 * Exposes one string built at class load: each source character is XORed with 31 and a mask chosen
 * by its index modulo 7, and the result is interned and returned by getText.
 */
package net;

public class StringConstants {
   private static final String text;

   public static String getText() {
      return text;
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int mask;
         switch(index % 7) {
         case 0:
            mask = 58;
            break;
         case 1:
            mask = 4;
            break;
         case 2:
            mask = 38;
            break;
         case 3:
            mask = 28;
            break;
         case 4:
            mask = 81;
            break;
         case 5:
            mask = 111;
            break;
         default:
            mask = 35;
         }

         // The seven masks repeat, so index 7 reuses the mask of index 0.
         chars[index] = (char)(current ^ (31 ^ mask));
      }

      text = (new String(chars)).intern();
   }
}
