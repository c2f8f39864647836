/*
 * A packet carrying one BlockPos through the buffer's block position methods; handle casts its
 * listener to PacketVisitor and calls handleTarget.
 */
package net;

import java.io.IOException;

public class TargetPacket
  implements PacketCodec
{
  private BlockPos target;

  /**
   * target stays null until readFrom fills it, so writeTo on a fresh instance passes null to
   * writeBlockPos.
   */
  public TargetPacket()
  {
  }

  public TargetPacket(BlockPos pos)
  {
    this.target = pos;
  }

  @Override
  public void readFrom(PacketBuffer buf)
    throws IOException
  {
    this.target = buf.readBlockPos();
  }

  @Override
  public void writeTo(PacketBuffer buf)
    throws IOException
  {
    buf.writeBlockPos(this.target);
  }

  public void accept(PacketVisitor visitor)
  {
    visitor.handleTarget(this);
  }

  public BlockPos getTarget()
  {
    return this.target;
  }

  @Override
  public void handle(Listener4 visitor)
  {
    accept((PacketVisitor)visitor);
  }
}
