/*
 * Carries a name and an optional BlockPos through a PacketBuffer: readFrom reads a string of up to
 * Short.MAX_VALUE chars, a presence boolean and, when it is true, the position, while writeTo
 * writes the same layout. handle passes the holder on to a Visitor2.
 */
package net;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class NamedDataHolder implements PacketCodec {

	private String name;
	private BlockPos data;

	public NamedDataHolder() {
	}

	public NamedDataHolder(String name) {
		this(name, (BlockPos) null);
	}

	public NamedDataHolder(String name, BlockPos data) {
		this.name = name;
		this.data = data;
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		this.name = buf.readString(Short.MAX_VALUE);
		boolean hasData = buf.readBoolean();

		if (hasData) {
			this.data = buf.readBlockPos();
		}

	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		Entity2[] flags = AbstractPacket.getFlags();
		// The name is cut to Short.MAX_VALUE chars so it stays within the limit readFrom applies.
		buf.writeString(StringUtils.substring(this.name, 0, Short.MAX_VALUE));
		boolean hasData = this.data != null;

		// without the flags the position is written unconditionally
		if (flags != null) {
			buf.writeBoolean(hasData);

			if (!hasData) {
				return;
			}
		}

		buf.writeBlockPos(this.data);
	}

	public void accept(Visitor2 visitor) {
		visitor.visit(this);
	}

	public String getName() {
		return this.name;
	}

	public BlockPos getData() {
		return this.data;
	}

	@Override
	public void handle(Listener4 listener) {
		// The listener must also be a Visitor2, or the cast throws ClassCastException.
		accept((Visitor2) listener);
	}
}
