/*
 * Carries one named setting with a level, a visibility mode, an enabled flag and a flag byte
 * through packet encoding. It is dispatched to a visitor-style listener.
 */
package net;

import java.io.IOException;

public class SettingEntry implements PacketCodec {
	private String name;
	private int level;
	private VisibilityMode type;
	private boolean enabled;
	private int flags;

	public SettingEntry() {
	}

	public SettingEntry(String name, int level, VisibilityMode type, boolean enabled, int flags) {
		this.name = name;
		this.level = level;
		this.type = type;
		this.enabled = enabled;
		this.flags = flags;
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		// Fields are read in exactly the order writeTo writes them, and the name is limited to
		// length 7.
		this.name = buf.readString(7);
		this.level = buf.readByte();
		// The mode is sent as its id and mapped back through byId.
		this.type = VisibilityMode.byId(buf.readByte());
		this.enabled = buf.readBoolean();
		// The flags are read unsigned, so a written 200 comes back as 200 rather than -56, while
		// the level byte is read signed.
		this.flags = buf.readUnsignedByte();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		buf.writeString(this.name);
		buf.writeByte(this.level);
		buf.writeByte(this.type.getId());
		buf.writeBoolean(this.enabled);
		buf.writeByte(this.flags);
	}

	public void accept(Visitor2 visitor) {
		visitor.visit(this);
	}

	public String getName() {
		return this.name;
	}

	public VisibilityMode getType() {
		return this.type;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public int getFlags() {
		return this.flags;
	}

	@Override
	public void handle(Listener4 listener) {
		// The listener must also be a Visitor2, or the cast fails.
		this.accept((Visitor2)listener);
	}
}
