/*
 * Carries one int as a single byte, and dispatch hands the packet to
 * PacketVisitor.handleIntPacket. Because readFrom reads an unsigned byte, a decoded value lies in
 * 0 to 255.
 */
package net;

import java.io.IOException;

public class IntPacket
  implements PacketCodec
{
	private int value;

	public IntPacket()
	{
	}

	public IntPacket(int value)
	{
		this.value = value;
	}

	public void dispatch(PacketVisitor v) {
		v.handleIntPacket(this);
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		this.value = buf.readUnsignedByte();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		buf.writeByte(this.value);
	}

	@Override
	public void handle(Listener4 listener)
	{
		dispatch((PacketVisitor) listener);
	}
}
