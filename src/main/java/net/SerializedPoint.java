/*
 * Packet codec holding a float scale plus two ints, count and level, that readFrom and writeTo
 * move to and from a PacketBuffer, and that getters expose to the handler. handle casts the
 * listener to PacketVisitor and dispatches itself through accept.
 */
package net;

import java.io.IOException;

public class SerializedPoint
  implements PacketCodec
{
  private float scale;
  private int count;
  private int level;
  
  public SerializedPoint() {}
  
  public SerializedPoint(float scale, int count, int level)
  {
    this.scale = scale;
    this.count = count;
    this.level = level;
  }
  
  @Override
  public void readFrom(PacketBuffer buffer)
    throws IOException
  {
    // The wire order is scale, then level, then count. writeTo keeps that same order; swapping
    // either side would silently exchange level and count.
    this.scale = buffer.readFloat();
    this.level = buffer.readVarInt();
    this.count = buffer.readVarInt();
  }
  
  @Override
  public void writeTo(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeFloat(this.scale);
    buffer.writeVarInt(this.level);
    buffer.writeVarInt(this.count);
  }
  
  public void accept(PacketVisitor visitor)
  {
    visitor.handleSerializedPoint(this);
  }
  
  public float getScale()
  {
    return this.scale;
  }
  
  public int getCount()
  {
    return this.count;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  @Override
  public void handle(Listener4 listener)
  {
    accept((PacketVisitor)listener);
  }
}
