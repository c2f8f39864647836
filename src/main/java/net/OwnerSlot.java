/*
 * Carries an entity id and a slot number over the network, read and written in the same order: the
 * id as a VarInt, then the slot as one byte.
 */
package net;

import java.io.IOException;

public class OwnerSlot implements PacketCodec
{
	private int ownerId;
	private int slot;

	public OwnerSlot()
	{
	}

	public OwnerSlot(Entity2 owner, int slot)
	{
		this.ownerId = owner.getId();
		this.slot = slot;
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException
	{
		this.ownerId = buf.readVarInt();
		// Read as unsigned, so only slots 0 to 255 survive a round trip through writeByte.
		this.slot = buf.readUnsignedByte();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException
	{
		buf.writeVarInt(this.ownerId);
		buf.writeByte(this.slot);
	}

	public void visit(PacketVisitor visitor)
	{
		visitor.handleOwnerSlot(this);
	}

	public int getOwnerId()
	{
		return this.ownerId;
	}

	public int getSlot()
	{
		return this.slot;
	}

	@Override
	public void handle(Listener4 handler)
	{
		this.visit((PacketVisitor) handler);
	}
}
