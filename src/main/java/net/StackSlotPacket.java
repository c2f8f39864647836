/*
 * Packet that carries one Element and a flags byte. readFrom and writeTo use the same field order,
 * element then byte, so a decoded packet mirrors an encoded one. handle dispatches to a listener
 * through the visitor call. isEnabled reads the flags in one of two ways, chosen by Flags.isSet.
 */
package net;

import java.io.IOException;

public class StackSlotPacket implements PacketCodec
{
    private Element item;
    private byte flags;

    /**
     * No-argument form for packets that readFrom fills in after construction.
     */
    public StackSlotPacket()
    {
    }

    public StackSlotPacket(Element i)
    {
        // Defaults the flags to 1, which isEnabled treats as enabled in both modes.
        this(i, (byte)1);
    }

    public StackSlotPacket(Element item, byte flags)
    {
        this.item = item;
        this.flags = flags;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException
    {
        // Must stay in step with writeTo: element first, then the byte.
        this.item = buffer.readElement();
        this.flags = buffer.readByte();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException
    {
        buffer.writeElement(this.item);
        buffer.writeByte(this.flags);
    }

    public void visit(PacketVisitor visitor)
    {
        visitor.handleStackSlot(this);
    }

    public Element getItem()
    {
        return this.item;
    }

    public boolean isEnabled()
    {
        boolean flag = Flags.isSet();

        if (flag)
        {
            // Tests only bit 0. With flags 3 this mode gives true, while the other mode gives
            // false.
            return (this.flags & 1) != 0;
        }
        else
        {
            // Only the exact values 1 or 2 count as enabled.
            return this.flags == 1 || this.flags == 2;
        }
    }

    public byte getFlags()
    {
        return this.flags;
    }

    @Override
    public void handle(Listener4 listener)
    {
        // A listener that does not implement PacketVisitor causes a ClassCastException here.
        this.visit((PacketVisitor)listener);
    }
}
