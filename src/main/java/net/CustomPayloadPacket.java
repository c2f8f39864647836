/*
 * Carries a named byte payload between a PacketBuffer and this object. readFrom reads a name of at
 * most 20 characters and then takes every remaining readable byte as the data. writeTo writes the
 * name and then the data. handle passes the packet to a visitor. Both the constructor and readFrom
 * refuse payloads larger than 32767 bytes, and their error messages come from the static strings
 * table.
 */
package net;

import java.io.IOException;

public class CustomPayloadPacket implements PacketCodec {
	private String name;
	private PacketBuffer data;
	private static final String[] strings;

	public CustomPayloadPacket() {
	}

	public CustomPayloadPacket(final String name, final PacketBuffer data) {
		this.name = name;
		this.data = data;
		// writerIndex counts the bytes written so far, so a buffer holding 32767 bytes is accepted
		// and one holding 32768 is rejected.
		if (data.writerIndex() > 32767) {
			throw new IllegalArgumentException(CustomPayloadPacket.strings[0]);
		}
	}

	@Override
	public void readFrom(final PacketBuffer packetBuffer) throws IOException {
		this.name = packetBuffer.readString(20);
		final Entity2[] flags = AbstractPacket.getFlags();
		final int readableBytes = packetBuffer.readableBytes();
		// The payload is the whole rest of the buffer, so a count above 32767 skips the read and
		// reaches the IOException.
		if (flags == null || readableBytes >= 0) {
			if (readableBytes <= 32767) {
				this.data = new PacketBuffer(packetBuffer.readBytes(readableBytes));
				if (flags != null) {
					return;
				}
			}
		}
		throw new IOException(CustomPayloadPacket.strings[1]);
	}

	@Override
	public void writeTo(final PacketBuffer packetBuffer) throws IOException {
		packetBuffer.writeString(this.name);
		packetBuffer.writeBytes(this.data);
	}

	public void handle(final Visitor2 visitor2) {
		visitor2.visit(this);
	}

	public String getName() {
		return this.name;
	}

	public PacketBuffer getData() {
		return this.data;
	}

	@Override
	public void handle(final Listener4 listener4) {
		// The cast needs the listener to also be a Visitor2; any other Listener4 fails here with a
		// ClassCastException.
		this.handle((Visitor2) listener4);
	}

	static {
		// Fills the two-entry strings table: index 0 is the constructor's size message and index 1
		// is the read failure message.
		final String[] decoded = new String[2];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '*';
		int offset = -1;
		while (true) {
			offset++;
			final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
			final int key = 26;
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 7) {
					case 0: {
						mask = 108;
						break;
					}
					case 1: {
						mask = 101;
						break;
					}
					case 2: {
						mask = 92;
						break;
					}
					case 3: {
						mask = 73;
						break;
					}
					case 4: {
						mask = 38;
						break;
					}
					case 5: {
						mask = 66;
						break;
					}
					default: {
						mask = 27;
						break;
					}
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < encodedLength) {
				chunkLength = encoded.charAt(offset);
				continue;
			}
			strings = decoded;
			break;
		}
	}
}
