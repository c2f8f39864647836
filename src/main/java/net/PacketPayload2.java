/*
 * Carries a named setting over the wire: a name, a type byte, an optional label and a Category3
 * payload. readFrom and writeTo walk the same field order. When Flags.isSet() is false, only types
 * 0 and 2 carry a label and category; other types stop after the type byte. When the flag is true,
 * the label is skipped and the category is always present, so both ends must see the same flag for
 * the stream to line up.
 */
package net;

import java.io.IOException;

public class PacketPayload2 implements PacketCodec {
    private Category3 payload;
    private int type;
    private String name;
    private String label;

    /**
     * Leaves every field unset until readFrom fills it.
     */
    public PacketPayload2() {
        super();
    }

    public PacketPayload2(final Setting setting, final int type) {
        super();
        this.name = setting.getName();
        this.label = setting.getDisplayText();
        this.payload = setting.getDefinition().getCategory();
        this.type = type;
    }

    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        final boolean set = Flags.isSet();
        // The name is read with a 16-char limit and the category name likewise; the label allows
        // 32.
        this.name = packetBuffer.readString(16);
        this.type = packetBuffer.readByte();
        if (!set) {
            if (this.type != 0 && this.type != 2) {
                return;
            }
            this.label = packetBuffer.readString(32);
        }
        this.payload = Category3.fromName(packetBuffer.readString(16));
    }

    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeString(this.name);
        final boolean set = Flags.isSet();
        packetBuffer.writeByte(this.type);
        if (!set) {
            if (this.type != 0 && this.type != 2) {
                return;
            }
            packetBuffer.writeString(this.label);
        }
        // Whenever this line is reached, payload must be non-null.
        packetBuffer.writeString(this.payload.getName());
    }

    public void handle(final PacketVisitor listener4) {
        listener4.visit(this);
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public int getType() {
        return this.type;
    }

    public Category3 getPayload() {
        return this.payload;
    }

    @Override
    public void handle(final Listener4 packetListener) {
        // The listener must also be a PacketVisitor, or the cast throws ClassCastException.
        this.handle((PacketVisitor) packetListener);
    }
}
