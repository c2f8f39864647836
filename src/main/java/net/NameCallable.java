/*
 * Callable whose result is the holder sprite's frame count followed by the second entry of the
 * string table; call only delegates to buildName. The static initializer fills that table once at
 * class load and copies its first entry into label.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable implements Callable {
   private static final String label;
   final TextureAtlas source;
   private final Sprite holder;
   private static final String[] strings;

   NameCallable(TextureAtlas source, Sprite holder) {
      this.source = source;
      this.holder = holder;
   }

   public String buildName() throws Exception {
      return String.valueOf(this.holder.getFrameCount()) + strings[1];
   }

   @Override
   public Object call() throws Exception {
      return this.buildName();
   }

   static {
      // Decodes the packed string table.
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // Length of the first segment; each later length is read from the char just after the
      // previous segment.
      char partLength = 11;
      int offset = -1;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 43;
               break;
            case 1:
               mask = 30;
               break;
            case 2:
               mask = 111;
               break;
            case 3:
               mask = 23;
               break;
            case 4:
               mask = 117;
               break;
            case 5:
               mask = 7;
               break;
            default:
               mask = 122;
            }

            // Each char is XORed with 21 ^ mask, and the mask cycles through seven values by
            // position, so position 7 reuses the mask of position 0.
            chars[pos] = (char)(chars[pos] ^ (21 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         // Moving past the segment lands on its length char; once that passes the end, the table
         // is published.
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }

         strings = decoded;
         label = strings[0];
         break;
      }
   }
}
