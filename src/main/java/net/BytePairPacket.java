/*
 * Holds two integers that cross the wire as single bytes. readFrom fills x then y from a
 * PacketBuffer, and writeTo writes them back in the same order. handle passes the packet to a
 * listener through its Visitor2 interface.
 */
package net;

import java.io.IOException;

public class BytePairPacket implements PacketCodec {
   private int x;
   private int y;

   public BytePairPacket() {
   }

   public BytePairPacket(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public void accept(Visitor2 visitor) {
      visitor.visit(this);
   }

   @Override
   public void readFrom(PacketBuffer packetBuffer) throws IOException {
      this.x = packetBuffer.readByte();
      this.y = packetBuffer.readByte();
   }

   @Override
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      packetBuffer.writeByte(this.x);
      packetBuffer.writeByte(this.y);
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((Visitor2)listener);
   }
}
