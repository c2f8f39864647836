/*
 * A Point3 whose prefixed name, display text and key are three fixed strings decoded once at class
 * load, rather than taken from the constructor's name or coordinates.
 */
package net;

class TitledSection
extends Point3 {
   private static final String[] texts;

   TitledSection(String name, float x, float y) {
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

   @Override
   public String getKey() {
      return texts[2];
   }

   static {
      // Filled in order: index 0 serves getPrefixedName, 1 serves toDisplay and 2 serves getKey.
      String[] values = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\r';
      int offset = -1;
      while (true) {
         // offset starts at -1, so the first increment lands on the first part; later increments
         // skip the length character read for that part.
         offset++;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 106;
                  break;
               case 1:
                  mask = 87;
                  break;
               case 2:
                  mask = 74;
                  break;
               case 3:
                  mask = 27;
                  break;
               case 4:
                  mask = 49;
                  break;
               case 5:
                  mask = 119;
                  break;
               default:
                  mask = 31;
                  break;
            }
            // Key 60 is combined with a position-based mask that repeats every seven characters.
            chars[pos] = (char)(chars[pos] ^ (60 ^ mask));
         }
         values[count++] = new String(chars).intern();
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }
         // Assigned only after every part has been decoded.
         texts = values;
         break;
      }
   }
}
