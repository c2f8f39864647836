/*
 * Carries an id, a name, a count and a payload codec. readFrom fills the fields from a
 * PacketBuffer in the same order that writeTo emits them. handle passes the packet to a listener
 * by casting it to PacketVisitor2 and calling visit.
 */
package net;

import java.io.IOException;

public class ContainerPacket implements PacketCodec {
    private int id;
    private String name;
    private int count;
    private Codec payload;
    private static String[] strings;

    static {
        if (getStrings() == null) {
            setStrings(new String[3]);
        }

    }

    public ContainerPacket() {
    }

    public ContainerPacket(int id, String name, int integer, Codec codec) {
        this.id = id;
        this.name = name;
        this.count = integer;
        this.payload = codec;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        // The read order here (varint id, string, unsigned short, varint codec id) must mirror
        // writeTo exactly, or every later field is misread.
        this.id = buffer.readVarInt();
        this.name = buffer.readString(255);
        this.count = buffer.readUnsignedShort();
        // Only the codec's numeric id goes over the wire, and Codec.byId maps it back to an
        // instance.
        this.payload = Codec.byId(buffer.readVarInt());

        if (Entity2.getGuard() == null) {
            setStrings(new String[3]);
        }

    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        String[] guard = getStrings();
        buffer.writeVarInt(this.id);
        buffer.writeString(this.name);
        buffer.writeShort(this.count);
        // payload must be set before writing, because its id is read here; an instance made with
        // the no-argument constructor and never read has a null payload.
        buffer.writeVarInt(this.payload.getId());
        if (guard == null) {
            Entity2.setGuard(new String[3]);
        }

    }

    public void accept(PacketVisitor2 visitor) {
        visitor.visit(this);
    }

    public Codec getPayload() {
        return this.payload;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public void handle(Listener4 handler) {
        // The handler must also implement PacketVisitor2, or this cast throws ClassCastException.
        this.accept((PacketVisitor2) handler);
    }

    public static String[] getStrings() {
        return strings;
    }

    public static void setStrings(String[] strings) {
        ContainerPacket.strings = strings;
    }
}
