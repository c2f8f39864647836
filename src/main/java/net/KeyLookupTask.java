/*
 * Defers turning a block position into text until call runs, then returns the result of
 * CrashReportCategory.formatPosition for the stored key.
 */
package net;

import java.util.concurrent.Callable;

class KeyLookupTask implements Callable {
   final World owner;
   private final BlockPos key;

   KeyLookupTask(World owner, BlockPos key) {
      this.owner = owner;
      this.key = key;
   }

   public String compute() throws Exception {
      return CrashReportCategory.formatPosition(this.key);
   }

   @Override
   public Object call() throws Exception {
      return this.compute();
   }
}
