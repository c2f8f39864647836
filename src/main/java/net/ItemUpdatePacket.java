/*
 * Carries an int index, a Difficulty, a GameMode and a Category2 between the two ends of a
 * connection. readFrom and writeTo use the same field order: an int, two unsigned bytes as ids,
 * then a string of at most 16 characters. handle passes the packet to a visitor by casting the
 * listener.
 */
package net;

import java.io.IOException;

public class ItemUpdatePacket implements PacketCodec
{
    private int index;
    private Difficulty kind;
    private GameMode mode;
    private Category2 payload;
    
    public ItemUpdatePacket() {
    }
    
    public ItemUpdatePacket(final int index, final Difficulty kind, final Category2 payload, final GameMode mode) {
        this.index = index;
        this.kind = kind;
        this.mode = mode;
        this.payload = payload;
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        this.index = packetBuffer.readInt();
        // Flags is read before the payload; when it is enabled, the payload is replaced by ALPHA
        // whatever name was received.
        final boolean forceDefault = Flags.isEnabled();
        this.kind = Difficulty.byId(packetBuffer.readUnsignedByte());
        this.mode = GameMode.byId(packetBuffer.readUnsignedByte());
        this.payload = Category2.byName(packetBuffer.readString(16));
        // A null result from byName, such as for an unrecognized name, also falls back to ALPHA.
        if (forceDefault || this.payload == null) {
            this.payload = Category2.ALPHA;
        }
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeInt(this.index);
        // Ids are written as single bytes to match the unsigned byte reads in readFrom.
        packetBuffer.writeByte(this.kind.getId());
        packetBuffer.writeByte(this.mode.getId());
        packetBuffer.writeString(this.payload.getName());
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public Difficulty getKind() {
        return this.kind;
    }
    
    public GameMode getMode() {
        return this.mode;
    }
    
    public Category2 getPayload() {
        return this.payload;
    }
    
    @Override
    public void handle(final Listener4 listener4) {
        // The listener must also implement PacketVisitor, otherwise the cast throws
        // ClassCastException.
        this.accept((PacketVisitor) listener4);
    }
}
