/*
 * Callable that yields the text form of an item stack's tag compound, with call delegating to
 * computeString.
 */
package net;

import java.util.concurrent.Callable;

class ValueCallable implements Callable {
    private final ItemStack source;
   final ScreenRenderer2 owner;
   private static final String TAG;

    ValueCallable(ScreenRenderer2 owner, ItemStack source) {
        this.owner = owner;
        this.source = source;
   }

    public String computeString() throws Exception {
        // String.valueOf turns a missing tag into the text null instead of throwing.
        return String.valueOf(this.source.getTagCompound());
    }

    @Override
    public Object call() throws Exception {
        return this.computeString();
   }

   // Decodes the packed tag string.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      while(length > index) {
         char current = chars[index];
         char mask;
         switch(index % 7) {
         case 0:
            mask = 32;
            break;
         case 1:
            mask = 54;
            break;
         case 2:
            mask = 23;
            break;
         case 3:
            mask = 72;
            break;
         case 4:
            mask = 28;
            break;
         case 5:
            mask = 72;
            break;
         default:
            mask = 4;
         }

         // Each character is XORed with a fixed constant and with a mask picked by its index
         // modulo 7, and the result is interned as TAG.
         chars[index] = (char)(current ^ 20 ^ mask);
         ++index;
      }

      TAG = (new String(chars)).intern();
   }
}
