/*
 * Builds a short message around an integer limit from three decoded string parts and returns it as
 * a Callable result. The static block fills texts once at class load; describe and call only read
 * it.
 */
package net;

import java.util.concurrent.Callable;

class DetailSupplier implements Callable {
   final EntityTracker owner;
   private final int limit;
   private static final String[] texts;

   static {
      String[] decoded = new String[3];
      int count = 0;
      String text = "";
      int length = "".length();
      char partLength = 6;
      int index = 0;

      // Each part is preceded by its length character; parts are decoded one after another.
      while(true) {
         char[] chars = text.substring(index, index + partLength).toCharArray();
         int partSize = chars.length;

         // Each char is XORed with 1 ^ a key that cycles through seven values by position, so j
         // and j + 7 share a key.
         for(int j = 0; partSize > j; ++j) {
            int key;
            switch(j % 7) {
            case 0:
               key = 114;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 40;
               break;
            case 3:
               key = 13;
               break;
            case 4:
               key = 30;
               break;
            case 5:
               key = 83;
               break;
            default:
               key = 26;
            }

            chars[j] = (char)(chars[j] ^ (1 ^ key));
         }

         // Parts land in texts in the order they are decoded.
         decoded[count++] = (new String(chars)).intern();
         index += partLength;
         if(index >= length) {
            break;
         }

         partLength = text.charAt(index);
         ++index;
      }

      texts = decoded;
   }

   DetailSupplier(EntityTracker tracker, int limit) {
      this.owner = tracker;
      this.limit = limit;
   }

   public String describe() throws Exception {
      // The message is texts[1], then the limit, then texts[0]; Integer.MAX_VALUE also gets
      // texts[2] put in front.
      String s = new StringBuilder(texts[1]).append(this.limit).append(texts[0]).toString();
      if(this.limit == Integer.MAX_VALUE) {
         s = new StringBuilder(texts[2]).append(s).append("").toString();
      }

      return s;
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }

}
