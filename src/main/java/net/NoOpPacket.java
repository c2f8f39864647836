/*
 * Packet with no payload: reading and writing touch no bytes, and handle casts the listener to
 * Visitor2 and calls its visit with this packet.
 */
package net;

import java.io.IOException;

public class NoOpPacket
  implements PacketCodec
{
	@Override
	public void readFrom(PacketBuffer buf)
	  throws IOException
	{
	}

	@Override
	public void writeTo(PacketBuffer buf)
	  throws IOException
	{
	}

	public void visit(Visitor2 v)
	{
		v.visit(this);
	}

	@Override
	public void handle(Listener4 listener)
	{
		visit((Visitor2) listener);
	}
}
