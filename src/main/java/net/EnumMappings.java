/*
 * Holds two ordinal-to-case tables for the axis and direction enums, plus a string built by XOR at
 * class load. Each constant assigned below gets the 1-based number shown in the order listed, and
 * any slot left unassigned stays 0.
 */
package net;

final class EnumMappings {
   static final int[] directionIndex;
   static final int[] axisIndex;
   private static final String lookupText;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int seed = 126;

      // Each char is XORed with 126 ^ a key that cycles through seven values by index.
      for(int i = 0; length > i; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 79;
            break;
         case 2:
            key = 7;
            break;
         case 3:
            key = 80;
            break;
         case 4:
            key = 115;
            break;
         case 5:
            key = 95;
            break;
         default:
            key = 104;
         }

         chars[i] = (char)(chars[i] ^ (seed ^ key));
      }

      lookupText = (new String(chars)).intern();

      // Ordinal lookup tables used when switching over the axis and direction enums.
      axisIndex = new int[Direction.values().length];
      // Each store has its own try, so a constant that is absent at run time raises
      // NoSuchFieldError and leaves only its own slot at 0.
      try {
         axisIndex[Direction.X.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         axisIndex[Direction.Y.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         axisIndex[Direction.Z.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      // The table is sized from Direction2.values(), so every constant has a slot; for example,
      // WEST maps to 5.
      directionIndex = new int[Direction2.values().length];
      try {
         directionIndex[Direction2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         directionIndex[Direction2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         directionIndex[Direction2.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         directionIndex[Direction2.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         directionIndex[Direction2.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         directionIndex[Direction2.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
