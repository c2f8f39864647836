/*
 * Collects a dirty mark and hands it to the target creature on flush, then clears it, so each
 * flush reports only the marks made since the previous flush.
 */
package net;

public class DeferredFlusher {
   private EntityCreature target;
   protected boolean dirty;

   public DeferredFlusher(EntityCreature target) {
      this.target = target;
   }

   public void markDirty() {
      this.dirty = true;
   }

   public void flush() {
      this.target.setDirty(this.dirty);
      this.dirty = false;
   }
}
