// Stand-in for the host game engine's entity action packet (not rebuilt here).
package net;

import java.io.IOException;

public class EntityActionPacket implements PacketCodec {
    private int entityId;
    private ActionType action;
    private int auxData;

    public EntityActionPacket() {
    }

    public EntityActionPacket(Entity2 entity, ActionType action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public EntityActionPacket(Entity2 entity, ActionType action, int auxData) {
        this(entity, action);
        this.auxData = auxData;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readVarInt();
        this.action = buffer.readEnumValue(ActionType.class);
        this.auxData = buffer.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeEnumValue(this.action);
        buffer.writeVarInt(this.auxData);
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }
}
