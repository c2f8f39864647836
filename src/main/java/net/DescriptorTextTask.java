/*
 * Turns one stored block position into text on demand: call() runs describe(), which passes the
 * node to CrashReportCategory.formatBlockPos; owner is not read.
 */
package net;

import java.util.concurrent.Callable;

class DescriptorTextTask implements Callable {
   final Chunk2 owner;
   private final BlockPos node;

   DescriptorTextTask(Chunk2 owner, BlockPos node) {
      this.owner = owner;
      this.node = node;
   }

   public String describe() throws Exception {
      return CrashReportCategory.formatBlockPos(this.node);
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }
}
