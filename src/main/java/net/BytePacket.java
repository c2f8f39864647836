/*
 * Carries one integer as a single byte through a PacketBuffer. readFrom fills the value and
 * writeTo emits it. Both handle methods pass the packet to a visitor's handleBytePacket.
 */
package net;

import java.io.IOException;

public class BytePacket implements PacketCodec
{
  private int value;
  
  public BytePacket() {}
  
  public BytePacket(final int value) {
    this.value = value;
  }
  
  @Override
  public void readFrom(final PacketBuffer packetBuffer) throws IOException {
    this.value = packetBuffer.readByte();
  }
  
  @Override
  public void writeTo(final PacketBuffer packetBuffer) throws IOException {
    packetBuffer.writeByte(this.value);
  }
  
  public void handle(final PacketVisitor packetVisitor) {
    packetVisitor.handleBytePacket(this);
  }
  
  public int getValue() {
    return this.value;
  }
  
  @Override
  public void handle(final Listener4 listener4) {
    this.handle((PacketVisitor)listener4);
  }
}
