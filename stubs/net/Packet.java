// Stand-in for the host game engine's network packet (not rebuilt here).
package net;

import java.io.IOException;

public interface Packet {
    void readFrom(PacketBuffer buffer) throws IOException;

    void writeTo(PacketBuffer buffer) throws IOException;

    void handle(Listener4 handler);
}
