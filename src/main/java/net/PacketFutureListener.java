/*
 * Netty listener which, when the watched future completes, whether it succeeded or failed, asks
 * the connection's network manager to close the channel, passing it the stored resource name.
 */
package net;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class PacketFutureListener
  implements GenericFutureListener
{
  final PlayerConnection world;
  private final ResourceName packet;
  
  PacketFutureListener(PlayerConnection connection, ResourceName packet)
  {
    this.world = connection;
    this.packet = packet;
  }
  
  @Override
  public void operationComplete(Future future)
    throws Exception
  {
    this.world.networkManager.closeChannel(this.packet);
  }
}
