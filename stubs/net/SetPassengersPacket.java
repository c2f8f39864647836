// Stand-in for the host game engine's entity properties packet (not rebuilt here): on the wire the entity, then each of
// its attributes with its base value and modifiers; the client's play handler puts them into the entity's attributes.
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetPassengersPacket implements PacketCodec {
    private int entityId;
    private java.util.Collection entries;
    private final List<Entry> readEntries = new ArrayList<Entry>();

    // an attribute as read: its name, its base value and its modifiers
    public static class Entry {
        public final String name;
        public final double base;
        public final List<AttributeModifier> modifiers = new ArrayList<AttributeModifier>();

        Entry(String name, double base) {
            this.name = name;
            this.base = base;
        }
    }

    public SetPassengersPacket() {
    }

    public SetPassengersPacket(int entityId, java.util.Collection entries) {
        this.entityId = entityId;
        this.entries = entries;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        for (int i = buffer.readInt(); i > 0; --i) {
            final Entry entry = new Entry(buffer.readString(64), buffer.readDouble());
            for (int j = buffer.readVarInt(); j > 0; --j) {
                entry.modifiers.add(new AttributeModifier(buffer.readUuid(), buffer.readDouble(), buffer.readByte()));
            }
            this.readEntries.add(entry);
        }
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeInt(this.entries.size());
        for (Object entry : this.entries) {
            final PlayerDirectory attribute = (PlayerDirectory) entry;
            buffer.writeString(attribute.getOwner().getName());
            buffer.writeDouble(attribute.getTotalWeight());
            buffer.writeVarInt(attribute.getAllPlayers().size());
            for (Object modifier : attribute.getAllPlayers()) {
                buffer.writeUuid(((AttributeModifier) modifier).getId());
                buffer.writeDouble(((AttributeModifier) modifier).getAmount());
                buffer.writeByte(((AttributeModifier) modifier).getOperation());
            }
        }
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleEntityProperties(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public List<Entry> getReadEntries() {
        return this.readEntries;
    }
}
