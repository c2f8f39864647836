/*
 * Holds static values set once at class load: limit 47, offset 20, a label decoded from a string
 * constant, and table, which refers to the same array as FileNames.illegalChars.
 */
package net;

public class ProtocolVersion {
   public static int limit;
   public static int offset;
   public static String label;
   public static char[] table;

   // decodes the label constant
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int key = 37;
      int index = 0;

      while (true) {
         if (length <= index) {
            String decoded = (new String(chars)).intern();
            limit = 47;
            offset = 20;
            label = decoded;
            table = FileNames.illegalChars;
            break;
         }

         char current = chars[index];
         int mask;
         switch (index % 7) {
            case 0:
               mask = 66;
               break;
            case 1:
               mask = 123;
               break;
            case 2:
               mask = 12;
               break;
            case 3:
               mask = 84;
               break;
            case 4:
               mask = 8;
               break;
            case 5:
               mask = 50;
               break;
            default:
               mask = 68;
         }

         // Each char is XORed with 37 ^ mask, the mask repeating every seven positions, so index 0
         // uses 37 ^ 66 = 103.
         chars[index] = (char)(current ^ (key ^ mask));
         ++index;
      }
   }
}
