/*
 * Passes the two public fields, which the caller sets before visiting, with each visited level to
 * the enchantment's onTargetHit.
 */
package net;

final class BlockPlacer implements SlotVisitor {
   public LivingEntity blockState;
   public Entity2 position;

   private BlockPlacer() {
   }

   @Override
   public void visit(Enchantment enchantment, int level) {
      enchantment.onTargetHit(this.blockState, this.position, level);
   }

   BlockPlacer(BlockPlacer ignored) {
      this();
   }
}
