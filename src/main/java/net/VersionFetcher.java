/*
 * Supplies the name of the profiler's current section as a Callable result, reading the owner's
 * profiler again on every call.
 */
package net;

import java.util.concurrent.Callable;

class VersionFetcher implements Callable {
   final Minecraft2 owner;
   private static final String fallback;

   static {
      // Decodes the text returned when the profiler is disabled.
      char[] chars = "".toCharArray();
      int key = 46;

      for (int index = 0; chars.length > index; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 2;
               break;
            case 1:
               mask = 126;
               break;
            case 2:
               mask = 84;
               break;
            case 3:
               mask = 38;
               break;
            case 4:
               mask = 33;
               break;
            case 5:
               mask = 78;
               break;
            default:
               mask = 119;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
      }

      fallback = new String(chars).intern();
   }

   VersionFetcher(Minecraft2 owner) {
      this.owner = owner;
   }

   /**
    * With a null flow key, a disabled profiler yields the fixed fallback text and an enabled one
    * yields the current section. With a non-null flow key the enabled flag is never checked.
    */
   public String fetchVersion() throws Exception {
      String flowKey = Minecraft2.getFlowKey();
      Profiler profiler = this.owner.profiler;
      if (flowKey == null) {
         if (!profiler.enabled) {
            return fallback;
         }

         profiler = this.owner.profiler;
      }

      return profiler.getCurrentSection();
   }

   /**
    * Delegates to fetchVersion, so any exception from it reaches the caller unchanged.
    */
   @Override
   public Object call() throws Exception {
      return this.fetchVersion();
   }
}
