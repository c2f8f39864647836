// Stand-in for the host game engine's collect item packet (not rebuilt here): on the wire the picked-up entity, then the
// entity that picked it up, each a var-int.
package net;

import java.io.IOException;

public class CollectItemPacket implements PacketCodec {
    private int collectedId;
    private int collectorId;

    public CollectItemPacket() {
    }

    public CollectItemPacket(int collectedId, int collectorId) {
        this.collectedId = collectedId;
        this.collectorId = collectorId;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.collectedId = buffer.readVarInt();
        this.collectorId = buffer.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.collectedId);
        buffer.writeVarInt(this.collectorId);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleCollectItem(this);
    }

    public int getCollectedId() {
        return this.collectedId;
    }
}
