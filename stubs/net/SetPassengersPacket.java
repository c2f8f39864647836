// Stand-in for the host game engine's entity properties packet (not rebuilt here).
package net;

import java.io.IOException;

public class SetPassengersPacket implements PacketCodec {
    private int entityId;
    private java.util.Collection entries;

    public SetPassengersPacket() {
    }

    public SetPassengersPacket(int entityId, java.util.Collection entries) {
        this.entityId = entityId;
        this.entries = entries;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
    }

    @Override
    public void handle(Listener4 handler) {
    }
}
