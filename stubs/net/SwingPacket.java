// Stand-in for the host game engine's arm swing packet (not rebuilt here).
package net;

import java.io.IOException;

public class SwingPacket implements PacketCodec {

    public SwingPacket() {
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
