package net;

class CollectionRemover implements Runnable {
   final ChunkBuildManager manager;
   private final ChunkBuildTask task;

   CollectionRemover(ChunkBuildManager manager, ChunkBuildTask task) {
      this.manager = manager;
      this.task = task;
   }

   @Override
   public void run() {
      ChunkBuildManager.getTasks(this.manager).remove(this.task);
   }
}
