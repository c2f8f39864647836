/*
 * Pairs a block state with a 16-bit position packed relative to a chunk's origin, and rebuilds the
 * absolute BlockPos from it on demand.
 */
package net;

public class BlockStateRef {
    private final short packedPos;
    private final BlockState state;
    final SizedEntryList chunk;

    public BlockStateRef(SizedEntryList chunk, short packedPos, BlockState state) {
        this.chunk = chunk;
        this.packedPos = packedPos;
        this.state = state;
    }

    public BlockStateRef(SizedEntryList chunk, short packedPos, Chunk2 world) {
        this.chunk = chunk;
        this.packedPos = packedPos;
        // chunk and packedPos must be assigned before this call, because createBlockRef reads
        // both.
        this.state = world.getBlockState(createBlockRef());
    }

    /**
     * Takes x from bits 12-15, z from bits 8-11 and y from bits 0-7, and adds them to the chunk
     * bounds origin; 0x3A45 gives x 3, y 69, z 10.
     */
    public BlockPos createBlockRef() {
        return SizedEntryList.getBounds(chunk).offsetBy(packedPos >> 12 & 0xF, packedPos & 0xFF, packedPos >> 8 & 0xF);
    }

    public short getPackedPos() {
        return packedPos;
    }

    public BlockState getState() {
        return state;
    }
}
