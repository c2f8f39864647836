/*
 * A Point3 whose prefixed name and display text are two fixed strings decoded once at class load,
 * rather than taken from the name given to the constructor.
 */
package net;

class TitleBar
extends Point3 {
   private static final String[] texts;

   TitleBar(String name, float x, float y) {
      super(name, x, y);
   }

   @Override
   public String getPrefixedName() {
      return texts[0];
   }

   @Override
   public String toDisplay() {
      return texts[1];
   }

   static {
      String[] values = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // This is the length of the first part; each later part's length is the character just
      // before that part in the packed string.
      char partLength = '\t';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 70;
                  break;
               case 1:
                  mask = 45;
                  break;
               case 2:
                  mask = 106;
                  break;
               case 3:
                  mask = 89;
                  break;
               case 4:
                  mask = 88;
                  break;
               case 5:
                  mask = 92;
                  break;
               default:
                  mask = 104;
                  break;
            }
            // Each character is XORed with 19 combined with a mask that cycles through seven
            // values by position.
            chars[pos] = (char)(chars[pos] ^ (19 ^ mask));
         }
         values[count++] = new String(chars).intern();
         // Moves past this part onto the next length character; at the end, the decoded values are
         // published to texts.
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }
         texts = values;
         break;
      }
   }
}
