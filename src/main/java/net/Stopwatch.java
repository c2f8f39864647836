/*
 * Accumulates elapsed nanoseconds across start/stop pairs, gated by PerfMonitor.active. start
 * stamps System.nanoTime into startNanos, and stop adds the difference to elapsedNanos and puts
 * startNanos back to 0, which marks the watch as not running. resetFor zeroes both fields.
 */
package net;

public class Stopwatch {
   public long startNanos = 0L;
   public long elapsedNanos = 0L;

   public void start() {
      int key = ReflectiveMethodInvoker.checkKey();
      boolean skip;
      if (key != 0) {
         skip = PerfMonitor.active;
      } else {
         if (!PerfMonitor.active) {
            return;
         }

         // A nonzero startNanos means a timing is already open, so a second start keeps the first
         // stamp.
         skip = this.startNanos != 0L;
      }

      if (skip) {
         return;
      }

      this.startNanos = System.nanoTime();
   }

   public void stop() {
      int key = ReflectiveMethodInvoker.getDecodeKey();
      boolean proceed = PerfMonitor.active;
      if (key != 0) {
         if (!proceed) {
            return;
         }

         proceed = this.startNanos != 0L;
      }

      if (!proceed) {
         return;
      }

      this.elapsedNanos += System.nanoTime() - this.startNanos;
      // Zeroing marks the watch as stopped for the next start.
      this.startNanos = 0L;
   }

   private void reset() {
      this.elapsedNanos = 0L;
      this.startNanos = 0L;
   }

   static void resetFor(Stopwatch stopwatch) {
      stopwatch.reset();
   }
}
