/*
 * Carries three integers as a packet: a mode encoded as one unsigned byte, then an index and a
 * value as two-byte shorts, read and written in that same order. Handling hands the packet to a
 * visitor's handleAction.
 */
package net;

import java.io.IOException;

public class ActionPacket implements PacketCodec
{
	private int mode;
	private int index;
	private int value;
	public ActionPacket()
	{
	}

	public ActionPacket(int mode, int index, int value)
	{
		this.mode = mode;
		this.index = index;
		this.value = value;
	}

	public void acceptHandler(PacketVisitor handler)
	{
		handler.handleAction(this);
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException
	{
		this.mode = buf.readUnsignedByte();
		this.index = buf.readShort();
		this.value = buf.readShort();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException
	{
		buf.writeByte(this.mode);
		buf.writeShort(this.index);
		buf.writeShort(this.value);
	}

	public int getMode()
	{
		return this.mode;
	}

	public int getIndex()
	{
		return this.index;
	}

	public int getValue()
	{
		return this.value;
	}

	@Override
	public void handle(Listener4 listener)
	{
		// The listener must also be a PacketVisitor, or this cast throws ClassCastException.
		this.acceptHandler((PacketVisitor)listener);
	}
}
