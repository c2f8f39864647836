// Stand-in for the host game engine's chunk bulk packet (not rebuilt here).
package net;

import java.io.IOException;

public class ChunkBulkPacket implements PacketCodec {
    private java.util.List chunks;

    public ChunkBulkPacket() {
    }

    public ChunkBulkPacket(java.util.List chunks) {
        this.chunks = chunks;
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
