/*
 * Carries two floats and two flags, written as x, y, then one byte with visible in bit 0 and
 * enabled in bit 1; readFrom reads in the same order.
 */
package net;

import java.io.IOException;

public class Vector2Data implements PacketCodec {
	private float x;
	private float y;
	private boolean visible;
	private boolean enabled;

	public Vector2Data() {
	}

	public Vector2Data(float x, float y, boolean visible, boolean enabled) {
		this.x = x;
		this.y = y;
		this.visible = visible;
		this.enabled = enabled;
	}

	@Override
	public void readFrom(final PacketBuffer buffer) throws IOException {
		x = buffer.readFloat();
		y = buffer.readFloat();
		byte flags = buffer.readByte();
		// Bits above the lowest two are ignored.
		this.visible = (flags & 1) != 0;
		this.enabled = (flags & 2) != 0;
	}

	@Override
	public void writeTo(PacketBuffer buffer) throws IOException {
		buffer.writeFloat(x);
		buffer.writeFloat(y);
		byte flags = 0;

		// Both flags set gives 1 | 2 = 3; only enabled gives 2.
		flags = (byte) (visible ? (flags | 1) : flags);
		flags = (byte) (enabled ? (flags | 2) : flags);

		buffer.writeByte(flags);
	}

	public void accept(Visitor2 visitor) {
		visitor.visit(this);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void handle(Listener4 listener) {
		// A listener that isn't a Visitor2 throws ClassCastException.
		accept((Visitor2) listener);
	}
}
