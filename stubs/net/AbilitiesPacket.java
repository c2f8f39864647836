// Stand-in for the host game engine's player abilities packet (not rebuilt here).
package net;

import java.io.IOException;

public class AbilitiesPacket implements PacketCodec {
    private Object abilities;

    public AbilitiesPacket() {
    }

    public AbilitiesPacket(Object abilities) {
        this.abilities = abilities;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void handle(Listener4 handler) {
    }
}
