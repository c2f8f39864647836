/*
 * Runnable that, when run, removes one build task from the dispatcher's pending-task collection,
 * which it gets through a static accessor.
 */
package net;

class CollectionRemover implements Runnable {
   final ChunkBuildDispatcher manager;
   private final ChunkBuildTask task;

   CollectionRemover(ChunkBuildDispatcher manager, ChunkBuildTask task) {
      this.manager = manager;
      this.task = task;
   }

   @Override
   public void run() {
      ChunkBuildDispatcher.getPendingTasks(this.manager).remove(this.task);
   }
}
