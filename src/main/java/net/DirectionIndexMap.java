/*
 * Holds a lookup table from Direction2 ordinals to the numbers 1 through 6, for DOWN, UP, NORTH,
 * SOUTH, WEST and EAST in that order, plus an interned tag string built when the class loads.
 */
package net;

final class DirectionIndexMap {
   static final int[] indexByDirection;
   private static final String tag;

   static {
      String encoded = "";
      int length = encoded.toCharArray().length;
      char[] chars = encoded.toCharArray();

      // Each character is XORed with 76 and with one of seven masks picked by its index modulo 7,
      // so index 7 reuses the mask of index 0.
      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int mask;
         switch(index % 7) {
         case 0:
            mask = 113;
            break;
         case 1:
            mask = 91;
            break;
         case 2:
            mask = 73;
            break;
         case 3:
            mask = 118;
            break;
         case 4:
            mask = 121;
            break;
         case 5:
            mask = 39;
            break;
         default:
            mask = 33;
         }

         chars[index] = (char)(current ^ 76 ^ mask);
      }

      tag = (new String(chars)).intern();
      String tagCopy = tag;
      // The table is sized to the enum at run time, so any constant not listed keeps 0; each
      // assignment has its own try, so a constant missing at run time (NoSuchFieldError) leaves
      // only its own slot at 0.
      indexByDirection = new int[Direction2.values().length];
      try {
         indexByDirection[Direction2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         indexByDirection[Direction2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         indexByDirection[Direction2.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         indexByDirection[Direction2.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         indexByDirection[Direction2.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         indexByDirection[Direction2.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
   }
}
