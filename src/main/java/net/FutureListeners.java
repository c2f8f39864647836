/*
 * Immutable pairing of a PacketCodec with the listeners meant for it, read back only through two
 * static accessors that take the holder as their argument.
 */
package net;

import io.netty.util.concurrent.GenericFutureListener;

class FutureListeners {
   private final PacketCodec future;
   private final GenericFutureListener[] listeners;

   public FutureListeners(PacketCodec future, GenericFutureListener[] listeners) {
      this.future = future;
      // The array reference is stored as passed, so later changes the caller makes to its elements
      // show through here.
      this.listeners = listeners;
   }

   static PacketCodec getFuture(FutureListeners holder) {
      return holder.future;
   }

   static GenericFutureListener[] getListeners(FutureListeners holder) {
      return holder.listeners;
   }
}
