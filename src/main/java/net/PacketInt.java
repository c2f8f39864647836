/*
 * Packet carrying a single int, read and written through PacketBuffer in the same form.
 */
package net;

import java.io.IOException;

public class PacketInt implements PacketCodec {
   private int value;

   public PacketInt() {
   }

   public PacketInt(int i) {
      this.value = i;
   }

   public void visit(PacketVisitor nethandler) {
      nethandler.visit(this);
   }

   @Override
   public void readFrom(PacketBuffer pbb) throws IOException {
      this.value = pbb.readIntValue();
   }

   @Override
   public void writeTo(PacketBuffer pbb) throws IOException {
      pbb.writeIntValue(this.value);
   }

   public int getValue() {
      return this.value;
   }

   /**
    * Dispatches through visit, so the handler must be a PacketVisitor or the cast throws
    * ClassCastException.
    */
   @Override
   public void handle(Listener4 handler) {
      this.visit((PacketVisitor)handler);
   }
}
