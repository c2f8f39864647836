/*
 * Binds a LivingEntity2 session, stores and looks up SegmentList data, and forwards stacks and
 * events.
 */
package net;

public interface ClientListener {
   void bind(LivingEntity2 player);

   LivingEntity2 getSession();

   SegmentList lookup(LivingEntity2 player);

   void register(SegmentList stats);

   void onEvent(TargetSettings stats);

   void send(ItemStack stack);

   Element getText();
}
