/*
 * Holds an entity id, three positions scaled by 32 and floored, and a flags value as one network
 * record. The entity constructor fills the fields. writeTo sends them as a var-int, a byte and
 * three ints, and readFrom reads them back in that order. handle and accept pass the record to a
 * PacketVisitor.
 */
package net;

import java.io.IOException;

public class ChunkPosition implements PacketCodec {
    private int dimension;
    private int chunkX;
    private int chunkZ;
    private int chunkY;
    private int flags;

    public ChunkPosition() {
        super();
    }

    public ChunkPosition(final Entity2 entity) {
        super();
        final boolean flag = Flags.isSet();
        this.dimension = entity.getEntityId();
        // Fixed point in 1/32 steps: posX 1.5 gives 48, and posX -0.01 gives floor(-0.32) = -1.
        this.chunkX = MathUtils.floor(entity.posX * 32.0);
        // chunkZ takes posY, not posZ; the scaled posZ goes into b.
        this.chunkZ = MathUtils.floor(entity.posY * 32.0);
        final int b = MathUtils.floor(entity.posZ * 32.0);
        // When the flag is set, the scaled posZ goes into flags, and chunkY keeps its default of
        // 0.
        if (flag) {
            this.flags = b;
            return;
        }
        this.chunkY = b;
        if (entity instanceof Creature) {
            this.flags = 1;
        }
    }

    @Override
    public void readFrom(final PacketBuffer buffer) throws IOException {
        // The field order here must match writeTo exactly, or every later field is read from the
        // wrong bytes.
        this.dimension = buffer.readVarInt();
        this.flags = buffer.readByte();
        this.chunkX = buffer.readInt();
        this.chunkZ = buffer.readInt();
        this.chunkY = buffer.readInt();
    }

    @Override
    public void writeTo(final PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.dimension);
        buffer.writeByte(this.flags);
        buffer.writeInt(this.chunkX);
        buffer.writeInt(this.chunkZ);
        buffer.writeInt(this.chunkY);
    }

    public void handle(final Listener4 listener) {
        ((PacketVisitor) listener).handleChunkPosition(this);
    }

    public int getDimension() {
        return this.dimension;
    }

    public int getChunkX() {
        return this.chunkX;
    }

    public int getChunkZ() {
        return this.chunkZ;
    }

    public int getChunkY() {
        return this.chunkY;
    }

    public int getFlags() {
        return this.flags;
    }

    public void accept(final PacketVisitor visitor) {
        this.handle((Listener4)visitor);
    }
}
