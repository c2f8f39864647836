/*
 * Carries a single long that is read and written as one long value and dispatched to a Listener2
 * through onRequestPacket.
 */
package net;

import java.io.IOException;

public class RequestPacket implements PacketCodec {
   private long value;
   private static String label;

   static {
      if (getLabel() != null) {
         setLabel("");
      }
   }

   public RequestPacket() {
   }

   public RequestPacket(long value) {
      String currentLabel = getLabel();
      this.value = value;
      // When a label is set, constructing a packet replaces Entity2's strings with a new array of
      // five null entries.
      if (currentLabel != null) {
         Entity2.setStrings(new String[5]);
      }
   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      this.value = buf.readLong();
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeLong(this.value);
   }

   public void accept(Listener2 listener) {
      listener.onRequestPacket(this);
   }

   public long getValue() {
      return this.value;
   }

   @Override
   public void handle(Listener4 listener) {
      // Throws ClassCastException if the listener is not a Listener2.
      this.accept((Listener2)listener);
   }

   public static void setLabel(String aLabel) {
      label = aLabel;
   }

   public static String getLabel() {
      return label;
   }
}
