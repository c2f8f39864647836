/*
 * A Guava predicate over CountedSlot entries that tests each entry's label with startsWith against
 * a literal. When Draw.getKeys() returns non-null, a null label is rejected and the result is
 * inverted, so only labels not starting with that literal pass. With null keys the startsWith
 * result is returned as is.
 */
package net;

import com.google.common.base.Predicate;

class PrefixFilter implements Predicate {
   private static final String PREFIX;
   final InGameHud target;

   PrefixFilter(InGameHud hud) {
      this.target = hud;
   }

   public boolean matchesPrefix(CountedSlot entry) {
      String[] keys = Draw.getKeys();
      String label = entry.getLabel();
      if (keys != null) {
         if (label == null) {
            return false;
         }

         label = entry.getLabel();
      }

      boolean starts = label.startsWith("");
      if (keys == null) {
         return starts;
      }

      if (starts) {
         return false;
      }

      return true;
   }

   @Override
   public boolean apply(Object value) {
      return this.matchesPrefix((CountedSlot) value);
   }

   // Decodes the prefix string.
   static {
      // Each char of the literal is XORed with 75 ^ mask, the mask cycling through seven values by
      // index % 7, and the interned result becomes PREFIX.
      char[] chars = "".toCharArray();
      int charCount = chars.length;
      int key = 75;
      int index = 0;

      while (true) {
         if (charCount <= index) {
            PREFIX = new String(chars).intern();
            break;
         }

         int mask;
         switch (index % 7) {
            case 0:
               mask = 38;
               break;
            case 1:
               mask = 58;
               break;
            case 2:
               mask = 54;
               break;
            case 3:
               mask = 104;
               break;
            case 4:
               mask = 53;
               break;
            case 5:
               mask = 8;
               break;
            default:
               mask = 91;
               break;
         }

         chars[index] = (char) (chars[index] ^ (key ^ mask));
         index++;
      }
   }
}
