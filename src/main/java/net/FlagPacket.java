/*
 * Carries a mode, a level and an on/off flag, serialised as byte, short and byte in that order;
 * handle dispatches the packet to the listener as a Visitor2.
 */
package net;

import java.io.IOException;

public class FlagPacket implements Packet {
    private int mode;
    private short level;
    public boolean enabled;

    public FlagPacket() {
        super();
    }

    public FlagPacket(final int mode, final short level, final boolean enabled) {
        super();
        this.mode = mode;
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public void handle(final Listener4 listener) {
        // The listener must also be a Visitor2, or the cast fails.
        this.acceptVisitor((Visitor2) listener);
    }

    public void acceptVisitor(final Visitor2 visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(final PacketBuffer input) throws IOException {
        final Entity2[] flags = AbstractPacket.getFlags();
        this.mode = input.readByte();
        this.level = input.readShort();
        byte readByte = input.readByte();
        // With flags present any nonzero byte means enabled; otherwise only the low bit counts, so
        // a byte of 2 reads as false.
        if (flags != null) {
            readByte = (byte) ((readByte != 0) ? 1 : 0);
        }
        this.enabled = ((readByte & 1) != 0x0);
    }

    @Override
    public void writeTo(final PacketBuffer output) throws IOException {
        output.writeByte(this.mode);
        output.writeShort(this.level);
        output.writeByte(this.enabled ? 1 : 0);
    }

    public int getMode() {
        return this.mode;
    }

    public short getLevel() {
        return this.level;
    }
}
