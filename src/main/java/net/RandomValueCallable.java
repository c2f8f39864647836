/*
 * Wraps two ints in a Callable whose result is the string form of the key ChunkPos.toKey builds
 * from them. The static block decodes key once, at class load.
 */
package net;

import java.util.concurrent.Callable;

class RandomValueCallable implements Callable {
   private static final String key;
   final AbstractChunkTracker source;
   private final int first;
   private final int second;

   static {
      // unpacks the XOR-encoded string
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 102;
               break;
            case 1:
               mask = 42;
               break;
            case 2:
               mask = 81;
               break;
            case 3:
               mask = 107;
               break;
            case 4:
               mask = 15;
               break;
            case 5:
               mask = 120;
               break;
            default:
               mask = 5;
               break;
         }

         // Each character is XORed with 54 XOR a mask picked by its index modulo 7, so the mask
         // pattern repeats every seven characters.
         chars[index] = (char)(chars[index] ^ (54 ^ mask));
      }

      key = new String(chars).intern();
   }

   RandomValueCallable(AbstractChunkTracker source, int first, int second) {
      this.source = source;
      this.first = first;
      this.second = second;
   }

   /**
    * The stored pair goes straight to ChunkPos.toKey, and the numeric key is then turned into text
    * with String.valueOf.
    */
   public String evaluate() throws Exception {
      return String.valueOf(ChunkPos.toKey(this.first, this.second));
   }

   @Override
   public Object call() throws Exception {
      // call() defers to evaluate(), so both return the same string for the same pair.
      return this.evaluate();
   }
}
