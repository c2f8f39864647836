/*
 * Packet codec carrying a name of at most 40 chars and a LoadStatus. It is written and read as a
 * string followed by an enum, and handed to a Visitor2 when handled.
 */
package net;

import java.io.IOException;

public class NamedRef implements PacketCodec {
   private String name;
   private LoadStatus tag;

   public NamedRef() {
   }

   public NamedRef(String name, LoadStatus tag) {
      Entity2[] flags = AbstractPacket.getFlags();
      if (flags == null) {
         return;
      }

      // Truncates the name so it fits the 40-char limit that readFrom enforces.
      if (name.length() > 40) {
         name = name.substring(0, 40);
      }

      this.name = name;
      this.tag = tag;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.name = buffer.readString(40);
      this.tag = (LoadStatus) buffer.readEnumValue(LoadStatus.class);
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeString(this.name);
      buffer.writeEnumValue(this.tag);
   }

   public void accept(Visitor2 visitor) {
      visitor.visit(this);
   }

   @Override
   public void handle(Listener4 listener) {
      // The listener must be a Visitor2, or the cast throws ClassCastException.
      this.accept((Visitor2) listener);
   }
}
