package net;

public class StepAction extends DeferredFlusher {
   final EntityHorse ownerCopy;
   private EntityHorse owner;
   private boolean running = false;

   public StepAction(EntityHorse outer, EntityHorse owner) {
      super(owner);
      this.ownerCopy = outer;
      this.owner = owner;
   }

   public boolean isReady() {
      return this.dirty;
   }

   public boolean isRunning() {
      return this.running;
   }

   public void setRunning(boolean running) {
      this.running = running;
   }

   @Override
   public void flush() {
      int[] flags = ControlFlow.getCache();
      if(flags != null) {
         if(!this.dirty) {
            return;
         }

         this.owner.handle(ActionType.STEP);
      }

      this.dirty = false;
   }
}
