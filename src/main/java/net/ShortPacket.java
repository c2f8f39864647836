/*
 * Carries one integer value, read with readShort and written with writeShort on the packet buffer.
 * handle casts the listener to Visitor2, which then receives this packet.
 */
package net;

import java.io.IOException;

public class ShortPacket implements PacketCodec
{
    private int value;
    
    public ShortPacket() {
    }
    
    public ShortPacket(final int value) {
        this.value = value;
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        this.value = packetBuffer.readShort();
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeShort(this.value);
    }
    
    public void accept(final Visitor2 visitor2) {
        visitor2.visit(this);
    }
    
    public int getValue() {
        return this.value;
    }
    
    @Override
    public void handle(final Listener4 listener4) {
        // The listener must also implement Visitor2, otherwise the cast throws ClassCastException.
        this.accept((Visitor2) listener4);
    }
}
