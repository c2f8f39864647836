/*
 * Carries one block update: a position, a block-light byte, a sky-light byte and a block state,
 * read and written in that same order through PacketBuffer. A receiver fills an empty instance
 * with readFrom, and a sender builds one with the four-argument constructor and calls writeTo.
 * handle then passes the packet to a visitor.
 */
package net;

import java.io.IOException;

public class BlockPlacement implements PacketCodec
{
    private BlockPos position;
    private int blockLight;
    private int skyLight;
    private WorldBlock state;
    
    public BlockPlacement() {
    }
    
    public BlockPlacement(final BlockPos position, final WorldBlock state, final int blockLight, final int skyLight) {
        this.position = position;
        this.blockLight = blockLight;
        this.skyLight = skyLight;
        this.state = state;
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        this.position = packetBuffer.readBlockPos();
        this.blockLight = packetBuffer.readUnsignedByte();
        this.skyLight = packetBuffer.readUnsignedByte();
        // Only the low 12 bits of the varint choose the state, so an id of 4097 (0x1001) maps to
        // state 1.
        this.state = WorldBlock.getById(packetBuffer.readVarInt() & 0xFFF);
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeBlockPos(this.position);
        // Each light value goes out as one byte, mirroring readUnsignedByte in readFrom, so it
        // comes back in the range 0 to 255.
        packetBuffer.writeByte(this.blockLight);
        packetBuffer.writeByte(this.skyLight);
        packetBuffer.writeVarInt(WorldBlock.getId(this.state) & 0xFFF);
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    public BlockPos getPosition() {
        return this.position;
    }
    
    public int getBlockLight() {
        return this.blockLight;
    }
    
    public int getSkyLight() {
        return this.skyLight;
    }
    
    public WorldBlock getState() {
        return this.state;
    }
    
    @Override
    public void handle(final Listener4 listener4) {
        // The listener must also be a PacketVisitor, or this cast throws ClassCastException.
        this.accept((PacketVisitor)listener4);
    }
}
