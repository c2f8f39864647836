/*
 * Extends the varint index codec with three bytes and a boolean, so the wire layout is index,
 * first, second, third, flagA.
 */
package net;

import java.io.IOException;

public class ExtendedData extends Flags {
   public ExtendedData() {
   }

   public ExtendedData(int index, byte first, byte second, byte third, boolean flagA) {
      super(index);
      this.first = first;
      this.second = second;
      this.third = third;
      this.flagA = flagA;
   }

   @Override
   public void readFrom(PacketBuffer packetBuffer) throws IOException {
      // The parent reads the varint index first; the fields must follow in the same order writeTo
      // emits them.
      super.readFrom(packetBuffer);
      this.first = packetBuffer.readByte();
      this.second = packetBuffer.readByte();
      this.third = packetBuffer.readByte();
      this.flagA = packetBuffer.readBoolean();
   }

   @Override
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      super.writeTo(packetBuffer);
      packetBuffer.writeByte(this.first);
      packetBuffer.writeByte(this.second);
      packetBuffer.writeByte(this.third);
      packetBuffer.writeBoolean(this.flagA);
   }
}
