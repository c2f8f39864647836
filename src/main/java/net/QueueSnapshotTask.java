/*
 * Builds a text snapshot of a world's player list on demand: call() returns describe(), which
 * joins the list's size, a fixed separator and the list's own toString output. The separator is
 * built once, in the static initializer, before any instance can run.
 */
package net;

import java.util.concurrent.Callable;

class QueueSnapshotTask implements Callable {
   final World owner;
   private static final String separator;

   QueueSnapshotTask(World world) {
      this.owner = world;
   }

   public String describe() {
      return this.owner.playerEntities.size() + separator + this.owner.playerEntities.toString();
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }

   static {
      // decodes the separator text
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 7) {
         case 0:
            mask = 72;
            break;
         case 1:
            mask = 81;
            break;
         case 2:
            mask = 59;
            break;
         case 3:
            mask = 95;
            break;
         case 4:
            mask = 22;
            break;
         case 5:
            mask = 110;
            break;
         default:
            mask = 107;
         }

         // Each character is XORed with 17 combined with a mask chosen by its index modulo 7; for
         // example, index 8 takes mask 81, so its key is 17 ^ 81 = 64.
         chars[i] = (char)(chars[i] ^ (17 ^ mask));
      }

      separator = new String(chars).intern();
   }
}
