/*
 * Packet carrying one int, written and read as a VarInt, whose handling is passed to a
 * WorldEventListener by casting the generic listener.
 */
package net;

import java.io.IOException;

public class IntValue2 implements PacketCodec {
	private int value;

	public IntValue2() {}

	public IntValue2(int value) {
		this.value = value;
	}

	@Override
	public void readFrom(PacketBuffer packetbuffer) throws IOException {
		this.value = packetbuffer.readVarInt();
	}

	@Override
	public void writeTo(PacketBuffer packetbuffer) throws IOException {
		packetbuffer.writeVarInt(this.value);
	}

	public void acceptVisitor( WorldEventListener packetHandler) {
		packetHandler.handle( this);
	}

	public int getValue() {
		return value;
	}

	@Override
	public void handle(Listener4 listener) {
		// The cast throws ClassCastException if a listener of another type is passed.
		acceptVisitor((WorldEventListener) listener);
	}
}
