/*
 * A packet carrying a count, a short and a flag, read and written in the same order: byte, short,
 * boolean. handle casts its listener to PacketVisitor and dispatches to handleStatus.
 */
package net;

import java.io.IOException;

public class StatusPacket
  implements PacketCodec
{
  private int count;
  private short power;
  private boolean active;

  public StatusPacket()
  {
  }

  public StatusPacket(int count, short easing, boolean behavior)
  {
    this.count = count;
    this.power = easing;
    this.active = behavior;
  }

  public void accept(PacketVisitor visitor)
  {
    visitor.handleStatus(this);
  }

  @Override
  public void readFrom(PacketBuffer buf)
    throws IOException
  {
    // Reads follow writeTo's field order exactly; changing one order without the other would
    // misread every later field.
    this.count = buf.readUnsignedByte();
    this.power = buf.readShort();
    this.active = buf.readBoolean();
  }

  @Override
  public void writeTo(PacketBuffer buf)
    throws IOException
  {
    buf.writeByte(this.count);
    buf.writeShort(this.power);
    buf.writeBoolean(this.active);
  }

  public int getCount()
  {
    return this.count;
  }

  public short getPower()
  {
    return this.power;
  }

  public boolean isActive()
  {
    return this.active;
  }

  @Override
  public void handle(Listener4 visitor)
  {
    // A listener that is not a PacketVisitor raises ClassCastException here.
    accept((PacketVisitor)visitor);
  }
}
