/*
 * Wraps a single Element as a packet: readFrom fills it from a PacketBuffer, writeTo writes it
 * back, and handle dispatches the holder to the listener's handleHolder.
 */
package net;

import java.io.IOException;

public class Holder implements PacketCodec
{
   private Element data;
   
   public Holder() {}
   
   public Holder(Element data) {
      this.data = data;
   }
   
   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      this.data = buf.readElement();
   }
   
   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeElement(this.data);
   }
   
   public void accept(PacketVisitor visitor) {
      visitor.handleHolder(this);
   }
   
   public Element getData() {
      return this.data;
   }
   
   @Override
   public void handle(final Listener4 listener) {
      // The listener must also implement PacketVisitor, or this cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }
}
