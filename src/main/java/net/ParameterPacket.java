/*
 * Network packet carrying two floats and an int index. readFrom and writeTo share one order, float
 * amount then var-int index then float scale, so a change to one must be mirrored in the other.
 * handle casts the listener to PacketVisitor and lets it visit this packet.
 */
package net;

import java.io.IOException;

public class ParameterPacket implements PacketCodec
{
    private float amount;
    private int index;
    private float scale;

    /**
     * Used when reading; all fields stay zero until readFrom fills them.
     */
    public ParameterPacket() {}

    public ParameterPacket(float amount, int index, float scale)
    {
        this.amount = amount;
        this.index = index;
        this.scale = scale;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException
    {
        this.amount = buffer.readFloat();
        this.index = buffer.readVarInt();
        this.scale = buffer.readFloat();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException
    {
        buffer.writeFloat(this.amount);
        buffer.writeVarInt(this.index);
        buffer.writeFloat(this.scale);
    }

    public void dispatch(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    public float getAmount()
    {
        return this.amount;
    }

    public int getIndex()
    {
        return this.index;
    }

    public float getScale()
    {
        return this.scale;
    }

    @Override
    public void handle(Listener4 listener)
    {
        // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
        this.dispatch((PacketVisitor)listener);
    }
}
