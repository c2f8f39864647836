package net;

import java.util.concurrent.Callable;

class TaskCallable implements Callable {
   final Chunk2 owner;
   private final BlockPos key;

   TaskCallable(Chunk2 owner, BlockPos key) {
      this.owner = owner;
      this.key = key;
   }

   public String computeValue() throws Exception {
      return PositionInfo.describe(this.key);
   }

   @Override
   public Object call() throws Exception {
      return this.computeValue();
   }
}
