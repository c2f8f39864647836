/*
 * Adapts the target's runTask to the Runnable interface, so it can be handed to anything that runs
 * plain tasks.
 */
package net;

class DelegatingRunnable implements Runnable {
   final Minecraft2 target;

   DelegatingRunnable(Minecraft2 target) {
      this.target = target;
   }

   @Override
   public void run() {
      this.target.runTask();
   }
}
