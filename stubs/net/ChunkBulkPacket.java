// Stand-in for the host game engine's chunk bulk packet (not rebuilt here): whole chunks, as the code's own chunk data
// packets; on the wire whether they carry sky light, then each chunk's place and sections, then the data of each.
package net;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChunkBulkPacket implements PacketCodec {
    private final List<ChunkDataPacket> chunks = new ArrayList<ChunkDataPacket>();
    private boolean sky;

    public ChunkBulkPacket() {
    }

    public ChunkBulkPacket(List chunks) {
        for (Object chunk : chunks) {
            this.chunks.add(new ChunkDataPacket((Chunk2) chunk, true, 65535));
            this.sky = !((Chunk2) chunk).getWorld().dimension.isSkyLight();
        }
    }

    public List<ChunkDataPacket> getChunks() {
        return this.chunks;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.sky = buffer.readBoolean();
        final int[] places = new int[buffer.readVarInt() * 3];
        for (int i = 0; i < places.length; i += 3) {
            places[i] = buffer.readInt();
            places[i + 1] = buffer.readInt();
            places[i + 2] = buffer.readUnsignedShort();
        }
        for (int i = 0; i < places.length; i += 3) {
            final byte[] data = new byte[ChunkDataPacket.dataSize(Integer.bitCount(places[i + 2]), this.sky, true)];
            buffer.readBytes(data.length).readBytes(data);
            final PacketBuffer chunkData = new PacketBuffer(Unpooled.buffer());
            chunkData.writeInt(places[i]);
            chunkData.writeInt(places[i + 1]);
            chunkData.writeBoolean(true);
            chunkData.writeShort(places[i + 2]);
            chunkData.writeByteArray(data);
            final ChunkDataPacket chunk = new ChunkDataPacket();
            chunk.readFrom(chunkData);
            this.chunks.add(chunk);
        }
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.sky);
        buffer.writeVarInt(this.chunks.size());
        for (ChunkDataPacket chunk : this.chunks) {
            buffer.writeInt(chunk.getChunkX());
            buffer.writeInt(chunk.getChunkZ());
            buffer.writeShort(chunk.getPrimaryBitMask() & 65535);
        }
        for (ChunkDataPacket chunk : this.chunks) {
            final byte[] data = chunk.getData();
            buffer.writeBytes(data, 0, data.length);
        }
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleChunkBulk(this);
    }
}
