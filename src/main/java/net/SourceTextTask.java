/*
 * Produces a block state's toString text when call runs, so the text is only built if the task is
 * invoked.
 */
package net;

import java.util.concurrent.Callable;

class SourceTextTask implements Callable {
   private final BlockState source;

   SourceTextTask(BlockState source) {
      this.source = source;
   }

   public String describe() throws Exception {
      return this.source.toString();
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }
}
