// Stand-in for the host game engine's experience orb spawn packet (not rebuilt here).
package net;

import java.io.IOException;

public class XpOrbPacket implements PacketCodec {
    private int entityId;

    public XpOrbPacket() {
    }

    public XpOrbPacket(XpOrb orb) {
        this.entityId = orb.getEntityId();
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
