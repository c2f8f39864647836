// Stand-in for the host game engine's chunk bulk packet (not rebuilt here): the given chunks, each whole as the code's
// own chunk data packet, one after the other.
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChunkBulkPacket implements PacketCodec {
    private final List<ChunkDataPacket> chunks = new ArrayList<ChunkDataPacket>();

    public ChunkBulkPacket() {
    }

    public ChunkBulkPacket(List chunks) {
        for (Object chunk : chunks) {
            this.chunks.add(new ChunkDataPacket((Chunk2) chunk, true, 65535));
        }
    }

    public List<ChunkDataPacket> getChunks() {
        return this.chunks;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        for (int count = buffer.readVarInt(); count > 0; --count) {
            final ChunkDataPacket chunk = new ChunkDataPacket();
            chunk.readFrom(buffer);
            this.chunks.add(chunk);
        }
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.chunks.size());
        for (ChunkDataPacket chunk : this.chunks) {
            chunk.writeTo(buffer);
        }
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleChunkBulk(this);
    }
}
