/*
 * Packet carrying map data: a scale byte, a list of markers and a rectangular patch of colour
 * bytes cut from a grid 128 cells wide. The packing constructor copies the patch out of a source
 * grid into payload. readFrom and writeTo move the same fields over the wire in the same order.
 * copyTo writes them into a MapState, replacing its markers and pasting the patch back at its
 * origin. handle routes through visit to the visitor's handleChunkData.
 */
package net;

import java.io.IOException;
import java.util.Collection;

public class ChunkData2 implements Packet {
    /**
     * Prefix for the marker keys copyTo puts into MapState.markers; each key is this prefix
     * followed by the marker's index.
     */
    private static final String keyPrefix;

    static {
        // Decodes the marker key prefix by xoring with a rotating key
        final char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; ++j) {
            final int key;
            switch (j % 7) {
                case 0: {
                    key = 61;
                    break;
                }
                case 1: {
                    key = 81;
                    break;
                }
                case 2: {
                    key = 28;
                    break;
                }
                case 3: {
                    key = 69;
                    break;
                }
                case 4: {
                    key = 85;
                    break;
                }
                case 5: {
                    key = 20;
                    break;
                }
                default: {
                    key = 123;
                    break;
                }
            }
            chars[j] = (char)(chars[j] ^ (50 ^ key));
        }
        keyPrefix = new String(chars).intern();
    }
    
    private int version;
    private byte flags;
    /**
     * Markers; on the wire each takes three bytes, and the first byte holds X in its high nibble
     * and W in its low nibble.
     */
    private Bytes4[] items;
    private int originX;
    private int originY;
    private int depth;
    private int sizeX;
    /**
     * Colour patch of depth*sizeX bytes, stored column-major: column offset i and row offset j sit
     * at i + j*depth.
     */
    private byte[] payload;
    
    public ChunkData2() {
    }
    
    /**
     * Cuts a depth-by-sizeX patch out of array, treated as a grid 128 cells wide, starting at
     * column n and row n2.
     */
    public ChunkData2(final int version, final byte flags, final Collection collection, final byte[] array, final int n, final int n2, final int depth, final int sizeX) {
        final boolean h0 = Flags.isEnabled();
        this.version = version;
        this.flags = flags;
        this.items = (Bytes4[])collection.toArray(new Bytes4[collection.size()]);
        this.originX = n;
        this.originY = n2;
        this.depth = depth;
        this.sizeX = sizeX;
        this.payload = new byte[depth * sizeX];
        // When the flag is set the bounds checks are skipped
        for (int i = 0; h0 || i < depth; ++i) {
            for (int j = 0; h0 || j < sizeX; ++j) {
                // Example: depth 2 and origin (10,5), with i 1 and j 2, copy array[11 + 7*128] =
                // array[907] into payload[1 + 2*2] = payload[5].
                this.payload[i + j * depth] = array[n + i + (n2 + j) * 128];
            }
        }
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        final boolean h0 = Flags.isEnabled();
        this.version = packetBuffer.readVarInt();
        this.flags = packetBuffer.readByte();
        final int itemCount = packetBuffer.readVarInt();
        // A negative count is rejected as an IOException here, before it could reach the array
        // allocation.
        if (itemCount < 0) {
            throw new IOException("Negative marker count: " + itemCount);
        }
        this.items = new Bytes4[itemCount];
        // When the flag is set the first entry is read without a bounds check
        for (int i = 0; (h0 && i == 0) || i < this.items.length; ++i) {
            // The high nibble of this byte becomes X and the low nibble becomes W; the masks strip
            // the sign extension of a negative byte, so 0xA3 gives X 10 and W 3. Y and Z come from
            // the next two bytes.
            final int b = packetBuffer.readByte();
            this.items[i] = new Bytes4((byte)(b >> 4 & 0xF), packetBuffer.readByte(), packetBuffer.readByte(), (byte)(b & 0xF));
        }
        this.depth = packetBuffer.readUnsignedByte();
        if (!h0) {
            // A depth of zero ends the packet here, which leaves sizeX, the origin and payload
            // unchanged.
            if (this.depth <= 0) {
                return;
            }
            this.sizeX = packetBuffer.readUnsignedByte();
            this.originX = packetBuffer.readUnsignedByte();
            this.originY = packetBuffer.readUnsignedByte();
        }
        this.payload = packetBuffer.readByteArray();
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        // Field order must match readFrom exactly: version, flags, marker count, markers, depth,
        // then size, origin and payload only when depth is positive.
        packetBuffer.writeVarInt(this.version);
        final boolean h0 = Flags.isEnabled();
        packetBuffer.writeByte(this.flags);
        packetBuffer.writeVarInt(this.items.length);
        final Bytes4[] items = this.items;
        final int length = items.length;
        for (int i = 0; (h0 && i == 0) || i < length; ++i) {
            final Bytes4 chunkEntry = items[i];
            // This is the inverse of readFrom's unpacking, and only the low four bits of X and W
            // survive; X 10 and W 3 give 0xA3.
            packetBuffer.writeByte(((chunkEntry.getX() & 0xF) << 4) | (chunkEntry.getW() & 0xF));
            packetBuffer.writeByte(chunkEntry.getY());
            packetBuffer.writeByte(chunkEntry.getZ());
        }
        packetBuffer.writeByte(this.depth);
        if (!h0) {
            if (this.depth <= 0) {
                return;
            }
            packetBuffer.writeByte(this.sizeX);
            packetBuffer.writeByte(this.originX);
            packetBuffer.writeByte(this.originY);
        }
        packetBuffer.writeByteArray(this.payload);
    }
    
    public void visit(final PacketVisitor visitor) {
        visitor.handleChunkData(this);
    }
    
    public int getVersion() {
        return this.version;
    }
    
    /**
     * Sets the scale from flags, rebuilds the markers under keys made of keyPrefix plus the index,
     * then pastes the patch at originX, originY.
     */
    public void copyTo(final MapState mapState) {
        final boolean e2 = Flags.isDisabled();
        mapState.scale = this.flags;
        // Clearing first drops any markers left over from an earlier packet that this one does not
        // carry.
        mapState.markers.clear();
        // When the flag is not set the bounds checks are skipped
        for (int i = 0; (!e2 && i == 0) || i < this.items.length; ++i) {
            final Bytes4 value = this.items[i];
            mapState.markers.put(new StringBuilder(ChunkData2.keyPrefix).append(i).toString(), value);
        }
        for (int j = 0; !e2 || j < this.depth; ++j) {
            for (int k = 0; !e2 || k < this.sizeX; ++k) {
                // This reverses the constructor's copy: payload cell j + k*depth lands at column
                // originX+j, row originY+k, so origin (10,5) with j 1 and k 2 gives target 907.
                final int column = this.originX + j;
                final int target = column + (this.originY + k) * 128;
                final int source = j + k * this.depth;
                // Cells whose column passes 127, or whose index falls outside either array, are
                // skipped, so a patch overhanging the edge is clipped rather than wrapping into
                // the next row.
                if (column < 128 && target >= 0 && target < mapState.colors.length && source >= 0 && source < this.payload.length) {
                    mapState.colors[target] = this.payload[source];
                }
            }
        }
    }
    
    @Override
    public void handle(final Listener4 packet3) {
        // The listener is cast to PacketVisitor, so a listener that does not implement it throws
        // ClassCastException.
        this.visit((PacketVisitor)packet3);
    }
}
