// Stand-in for the host game engine's status request packet (not rebuilt here).
package net;

import java.io.IOException;

public class PingPacket implements PacketCodec {
    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void handle(Listener4 handler) {
        ((Listener2) handler).onPingPacket(this);
    }
}
