/*
 * Deferred task that, when called, produces a description of the stored block position through
 * CrashReportCategory for a report.
 */
package net;

import java.util.concurrent.Callable;

class PendingCallable implements Callable {
   private final BlockPos source;

   PendingCallable(BlockPos source) {
      this.source = source;
   }

   public String compute() throws Exception {
      return CrashReportCategory.getPositionDescription(this.source);
   }

   @Override
   public Object call() throws Exception {
      return this.compute();
   }
}
