/*
 * Carries one int, read and written as a single buffer int. handle casts its listener to
 * PacketVisitor, so a listener of any other type throws ClassCastException.
 */
package net;

import java.io.IOException;

public class IntPacketData implements PacketCodec {
   private int value;

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      this.value = buf.readInt();
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeInt(this.value);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }
}
