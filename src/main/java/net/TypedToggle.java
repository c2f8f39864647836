package net;

import java.io.IOException;

/**
 * A packet carrying a Difficulty and a boolean flag. Only the difficulty's id travels, as one
 * unsigned byte; handling dispatches the packet to the listener as a PacketVisitor.
 */
public class TypedToggle implements PacketCodec {

	private boolean enabled;
	private Difficulty type;

	/**
	 * Used before readFrom fills in the type.
	 */
	public TypedToggle() {
	}

	public TypedToggle(final Difficulty type, final boolean enabled) {
		this.type = type;
		this.enabled = enabled;
	}

	public void accept(final PacketVisitor visitor) {
		visitor.accept(this);
	}

	// Only the type is transferred; the flag is not part of the encoded form.
	@Override
	public void readFrom(final PacketBuffer buf) throws IOException {
		this.type = Difficulty.fromId(buf.readUnsignedByte());
	}

	@Override
	public void writeTo(final PacketBuffer buf) throws IOException {
		buf.writeByte(this.type.getId());
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public Difficulty getType() {
		return this.type;
	}

	@Override
	public void handle(final Listener4 listener) {
		// The listener must also be a PacketVisitor, otherwise the cast throws ClassCastException.
		this.accept((PacketVisitor) listener);
	}
}
